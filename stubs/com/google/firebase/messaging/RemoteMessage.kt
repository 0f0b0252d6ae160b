// Stand-in for Firebase Cloud Messaging's message (served, but pushes need Google's servers): a data message.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>, val sentTime: Long = System.currentTimeMillis())
