// Stand-in for the iFlytek MSC speech SDK class com.iflytek.cloud.SpeechConstant:
// the parameter keys the app passes to SpeechSynthesizer.setParameter.
package com.iflytek.cloud;

public class SpeechConstant {
    public static final String VOICE_NAME = "voice_name";
    public static final String SPEED = "speed";
    public static final String VOLUME = "volume";
    public static final String PITCH = "pitch";
}
