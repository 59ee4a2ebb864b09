/*
 * Feedback record; the two-argument constructor stores name as email and address as feedback.
 */
package com.veldarix.voicescreenlock.model

class UserFeedBackModel {
    var email:String = ""
    var feedback:String = ""
    /**
     * Neither constructor sets these lateinit fields, so reading one first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var Q1:String
    lateinit var Q2:String
    lateinit var Q4:String
    lateinit var other:String
    constructor(){}
    constructor(name: String, address: String){
        this.email=name
        this.feedback=address
    }

}
