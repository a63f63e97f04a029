/*
 * Speaks navigation events aloud. As a navigation listener, it turns selected callbacks into fixed
 * prompts or into the navigation text it receives; as the synthesizer's listener, it tracks
 * playback. speak does nothing while enabled is false. onSpeakBegin clears the flag and
 * onCompleted sets it again, so a phrase that arrives while another is playing is discarded rather
 * than queued. The synthesizer is created by initSynthesizer or lazily on the first speak, and
 * getInstance keeps one shared instance.
 */
package administrator.peak.com.hailvcharge.voice;

import android.content.Context;
import android.os.Bundle;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechListener;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

/**
 * 语音导航
 */
public class VoiceNavigator implements AMapNaviListener, SynthesizerListener {

    private SpeechListener speechCallback = new SpeechListener() {
        @Override
        public void onEvent(int eventType, Bundle params) {

        }

        @Override
        public void onBufferReceived(byte[] buffer) {

        }

        @Override
        public void onCompleted(SpeechError error) {

        }
    };



    /**
     * Filled on the first getInstance call. The context passed then is the one this object keeps.
     */
    public static VoiceNavigator instance = null;

    private SpeechSynthesizer synthesizer;
    private Context context;

    /**
     * Gate for speak. It is cleared by onSpeakBegin and set by onCompleted or enable().
     */
    boolean enabled = true;

    /**
     * Initialises the speech utility with the app id before any synthesizer can be created. The
     * constructor is package-private, so outside callers go through getInstance.
     */
    VoiceNavigator(Context context) {
        this.context = context;
        SpeechUtility.createUtility(this.context, "appid=" + "YOUR_IFLYTEK_APP_ID");
    }

    /**
     * Once the instance exists, the context of later calls is ignored.
     */
    public static VoiceNavigator getInstance(Context context) {
        if (instance == null) {
            instance = new VoiceNavigator(context);
        }

        return instance;
    }

    private InitListener initListener = new InitListener() {
        @Override
        public void onInit(int i) {

        }
    };

    public void initSynthesizer() {
        this.synthesizer = SpeechSynthesizer.createSynthesizer(this.context, this.initListener);
        // configureVoice runs after the assignment because it dereferences synthesizer.
        this.configureVoice();
    }

    public void speak(String source) {
        // While a phrase is playing, enabled is false, so this call returns without speaking or
        // queuing anything.
        if (!enabled) {
            return;
        }
        // Lazy creation lets speak work even if initSynthesizer was never called.
        if (this.synthesizer == null) {
            this.synthesizer = SpeechSynthesizer.createSynthesizer(this.context, this.initListener);
            this.configureVoice();
        }

        // This object is passed as the SynthesizerListener, so its onSpeakBegin and onCompleted
        // drive the enabled flag.
        this.synthesizer.startSpeaking(source, this);

    }

    public void stopSpeaking() {
        // The null check covers calls made before any synthesizer exists.
        if (this.synthesizer != null) {
            this.synthesizer.stopSpeaking();
        }
    }

    public void enable() {
        // Reopens the gate without waiting for onCompleted.
        this.enabled = true;
    }



    /**
     * Requires synthesizer to be non-null; both callers assign it first.
     */
    private void configureVoice() {
        //设置发音人
        this.synthesizer.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
        //设置语速
        this.synthesizer.setParameter(SpeechConstant.SPEED, "50");
        //设置音量
        this.synthesizer.setParameter(SpeechConstant.VOLUME, "80");
        //设置音调
        this.synthesizer.setParameter(SpeechConstant.PITCH, "cloud");
    }


    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {
        // The same prompt is spoken by onCalculateRouteSuccess.
        speak("路径计算就绪");
    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {
        // Only this two-argument variant speaks the text it receives; the one-argument variant
        // below ignores its text, and the int argument is not used.
        speak(s);
    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {
        // Each of these fixed prompts still goes through speak, so it is dropped if another phrase
        // is playing.
        speak("导航结束");
    }

    @Override
    public void onArriveDestination() {
        speak("到达目的地");
    }

    @Override
    public void onCalculateRouteFailure(int i) {
        speak("路径计算失败，请检查网络或输入参数");
    }

    @Override
    public void onReCalculateRouteForYaw() {
        speak("您已偏航");
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
        speak("前方路线拥堵，路线重新规划");
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        // The same prompt as onInitNaviSuccess, spoken after every successful route calculation.
        speak("路径计算就绪");
    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onSpeakBegin() {
        // Blocks further speak calls until this phrase completes.
        this.enabled = false;
    }

    @Override
    public void onSpeakPaused() {

    }

    @Override
    public void onSpeakResumed() {

    }

    @Override
    public void onBufferProgress(int i, int i1, int i2, String s) {

    }

    @Override
    public void onSpeakProgress(int i, int i1, int i2) {

    }

    @Override
    public void onCompleted(SpeechError speechError) {
        // Reopens the gate whether or not speechError is null.
        this.enabled = true;
    }

    @Override
    public void onEvent(int i, int i1, int i2, Bundle bundle) {

    }
}
