/*
 * Reads the system partition's build.prop file into a Properties table once, when an instance is
 * built, and then answers lookups from that table. Instances come only from newInstance because
 * the constructor is private, and every accessor delegates straight to the loaded table, so the
 * file is never read again.
 */
package com.veldarix.voicescreenlock.permission

import android.os.Environment
import java.io.File
import java.io.FileInputStream
import java.util.Enumeration
import java.util.Properties

class BuildProperties private constructor() {
    private val properties = Properties()

    fun containsKey(key: Any): Boolean {
        return properties.containsKey(key)
    }

    fun containsValue(value: Any): Boolean {
        return properties.containsValue(value)
    }

    fun entrySet(): MutableSet<MutableMap.MutableEntry<Any, Any>> {
        return properties.entries
    }

    /**
     * A missing key gives an empty string instead of null, so callers can compare the result
     * without a null check.
     */
    fun getProperty(name: String?): String {
        return properties.getProperty(name) ?: ""
    }

    fun isEmpty(): Boolean {
        return properties.isEmpty()
    }

    fun keySet(): MutableSet<Any> {
        return properties.keys
    }

    fun keys(): Enumeration<Any> {
        return properties.keys()
    }

    fun size(): Int {
        return properties.size
    }

    fun values(): MutableCollection<Any> {
        return properties.values
    }

    fun getProperty(name: String?, defaultValue: String?): String {
        return properties.getProperty(name, defaultValue)
    }

    /**
     * Opening or parsing errors are not caught here, so they propagate out of the constructor and
     * therefore out of newInstance.
     */
    init {
        val inputStream =
            FileInputStream(File(Environment.getRootDirectory(), "build.prop"))
        properties.load(inputStream)
        inputStream.close()
    }

    companion object {
        fun newInstance(): BuildProperties {
            return BuildProperties()
        }
    }
}
