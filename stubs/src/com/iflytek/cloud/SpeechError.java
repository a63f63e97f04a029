// Stand-in for the iFlytek MSC speech SDK class com.iflytek.cloud.SpeechError:
// the error handed to onCompleted (null when speaking ended normally).
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
