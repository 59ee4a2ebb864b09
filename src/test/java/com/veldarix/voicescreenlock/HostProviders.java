package com.veldarix.voicescreenlock;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The host's part that Robolectric leaves out: on a device the system creates the content providers of the
 * manifest when the app's process starts (facebook-core's start-up provider, the lifecycle-process owner).
 * Robolectric creates none, so the start and the tests that run the app from its launcher create them here.
 */
public final class HostProviders {
    private HostProviders() {
    }

    @SuppressWarnings("unchecked")
    public static void start() {
        try {
            NodeList providers = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("provider");
            for (int i = 0; i < providers.getLength(); i++) {
                Element provider = (Element) providers.item(i);
                String name = provider.getAttribute("android:name");
                if (name.startsWith(".")) {
                    name = "com.veldarix.voicescreenlock" + name;
                }
                ProviderInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveContentProvider(
                        provider.getAttribute("android:authorities").split(";")[0], PackageManager.GET_META_DATA);
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(name)).create(info);
            }
        } catch (Exception e) {
            throw new IllegalStateException("could not start the manifest's providers", e);
        }
    }
}
