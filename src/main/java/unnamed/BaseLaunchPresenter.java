/*
 * Drives an app's launch sequence from privacy consent through SDK, account and config setup to a
 * final navigation decision handed to the subclass through onNavigate. start records the activity,
 * then either shows a privacy dialog when no app id is stored or goes straight to the agreed path,
 * which inits the SDK, attaches activity hooks, optionally loads an ad and calls
 * checkStartupState. After that, each step runs in the callback of the previous asynchronous
 * request, on success and on failure alike: permission check, init result, account init, config
 * flag, silence-startup flag and finally onNavigate. Every step reads the activity field, so start
 * must run first.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;
import com.blizzard.tool.utils.permission.PermissionGuideActivity;
import com.solar.launch.R;

import java.util.List;

public abstract class BaseLaunchPresenter implements LaunchHandler{
    /**
     * Set by start and read by every later step and by the delayed Runnable; it stays null until
     * start runs.
     */
    public AppCompatActivity activity;

    public void start(AppCompatActivity activity) {
        this.activity = activity;
        // Runs before the consent check, so the one-time pre-init happens even on a launch that
        // then shows the dialog.
        initPrivacyFlags();
        LaunchTracker.track(StringDecoder.decode(""),StringDecoder.decode(""));
        // An empty stored app id sends the launch through the privacy dialog; a stored one goes
        // straight to the agreed path.
        if(TextUtils.isEmpty(LaunchPrefs.getAppId())){
            LaunchTracker.track(StringDecoder.decode(""),StringDecoder.decode(""));
            LaunchFlow.showPrivacyDialog(activity,new PrivacyDialogCallback(){

                @Override
                public void onDialogReady(PrivacyDialogHandle dialog) {
                    LaunchTracker.track(StringDecoder.decode(""),StringDecoder.decode(""));
                    BaseLaunchPresenter.this.onPrivacyDialogReady(dialog);
                }

                @Override
                public boolean canShow() {
                    return BaseLaunchPresenter.this.isPrivacyDialogAllowed();
                }

                @Override
                public void onResult(int n) {
                    // Result code 2 clears the stored and in-memory app id and the agreement flag,
                    // so the next start shows the dialog again; other codes change nothing here.
                    if(n == 2){
                        LaunchPrefs.setAppId("");
                        LaunchPrefs.setPrivacyAgreed(false);
                        AppIdHolder.setAppId("");
                    }
                }

                @Override
                public void onAgreed() {
                    // applyPrivacyState runs only on this path; the rest mirrors the else branch,
                    // with checkStartupState started before the listener and hooks.
                    LaunchFlow.applyPrivacyState(activity.getApplication(),false);
                    LaunchPrefs.setPrivacyAgreed(true);
                    SdkManager.init();
                    LaunchTracker.track(StringDecoder.decode(""),StringDecoder.decode(""));
                    BaseLaunchPresenter.this.checkStartupState();
                    if(AppComponents.getInstance().getPrivacyListener() != null){

                        AppComponents.getInstance().getPrivacyListener().onPrivacyAgreed(activity.getApplicationContext());
                    }
                    ActivityHooks.attach(activity);
                    if(!LaunchPrefs.isAdSkipped()){
                        BaseLaunchPresenter.this.loadAd();
                    }
                }
            });
        }else {
            // Consent is already recorded, so this runs the same sequence as onAgreed, without
            // applyPrivacyState.
            SdkManager.init();
            LaunchPrefs.setPrivacyAgreed(true);
            LaunchTracker.track(StringDecoder.decode(""),StringDecoder.decode(""));
            checkStartupState();
            if(AppComponents.getInstance().getPrivacyListener() != null)
                AppComponents.getInstance().getPrivacyListener().onPrivacyAgreed(activity.getApplicationContext());
            ActivityHooks.attach(activity);
            if(!LaunchPrefs.isAdSkipped()){
                loadAd();
            }
        }
    }

    // Runs the one-time pre-initialisation only on the first launch
    public final void initPrivacyFlags(){
        // The done flag is written only after preInit returns, so if preInit throws, it runs again
        // on the next launch.
        if(!LaunchPrefs.isOneTimeInitDone()){
            SdkManager.preInit();
            LaunchPrefs.setOneTimeInitDone(true);
        }
    }

    /**
     * Receives the stored silence-startup flag from finishStartup.
     */
    public abstract void onNavigate(boolean result);

    /**
     * Reached from handleInitResult through runStartSdk. Unless ads are skipped, SDK init is
     * posted 1000 ms later, while initAccount is called at once, so the account request is issued
     * before initSdk runs.
     */
    public final void startSdkInit(){
        if(!LaunchPrefs.isAdSkipped()){
            TaskRunner.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            LaunchTracker.track(StringDecoder.decode(""),StringDecoder.decode(""));
                            SdkManager.getInstance().initSdk(BaseLaunchPresenter.getActivity(BaseLaunchPresenter.this).getApplication());
                        }
                    } , 1000L);
        }
        initAccount();
    }

    /**
     * Static accessor that the anonymous Runnable in startSdkInit uses to reach the activity
     * field.
     */
    public static AppCompatActivity getActivity(BaseLaunchPresenter presenter){return presenter.activity;}

    /**
     * Success and failure both continue to fetchConfigJson, so the launch proceeds even when
     * account init fails; failure also goes to AccountFallback. syncAccount is issued right away
     * without waiting for the callback. Nothing happens when getInstance returns null.
     */
    public final void initAccount(){

        if(SdkManager.getInstance() != null) {
            SdkManager.getInstance().initAccount( activity.getApplicationContext(), false, LaunchPrefs.getAppId(), LaunchPrefs.isAdSkipped(), new IResponse<Object>() {
                @Override
                public void onSuccess(Object object){

                    BaseLaunchPresenter.this.fetchConfigJson();
                }
                @Override
                public void onFailure(String code, String msg){
                    BaseLaunchPresenter.this.fetchConfigJson();
                    AccountFallback.getInstance().handleFailure();
                }

            });
            SdkManager.getInstance().syncAccount(activity.getApplicationContext());
        }
    }

    /**
     * A true switch routes through requestPhonePermission, while false or a failed request go
     * straight to showNextPage, so every outcome reaches showNextPage.
     */
    public void checkStartupState() {
        SdkManager.getInstance().requestPermissionSwitch(new IResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean bol) {
                if(bol)
                    BaseLaunchPresenter.this.requestPhonePermission();
                else
                    BaseLaunchPresenter.this.showNextPage();
            }

            @Override
            public void onFailure(String code, String msg) {
                BaseLaunchPresenter.this.showNextPage();
            }
        });
    }


    /**
     * The config flag is updated only when the response is non-null and holds the key; otherwise
     * the previously stored value stays and is tracked. Both outcomes continue to
     * fetchRemoteConfig.
     */
    public void fetchConfigJson() {
        SdkManager.getInstance().fetchConfig(new IResponse<JSONObject>() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                if(jsonObject != null && jsonObject.containsKey(StringDecoder.decode(""))){
                    LaunchPrefs.setConfigFlag(jsonObject.getBoolean(StringDecoder.decode("")));
                }
                LaunchTracker.track(StringDecoder.decode(""),StringDecoder.decode("")+LaunchPrefs.getConfigFlag());
                BaseLaunchPresenter.this.fetchRemoteConfig();
            }
            @Override
            public void onFailure(String code, String msg){
                LaunchTracker.track(StringDecoder.decode(""),StringDecoder.decode(""));
                BaseLaunchPresenter.this.fetchRemoteConfig();
            }
        });
    }

    /**
     * Success stores the silence-startup flag and failure leaves the stored one unchanged; both
     * then call finishStartup, which reads the stored flag.
     */
    public void fetchRemoteConfig() {
        SdkManager.getInstance().prepareConfig();
        LaunchTracker.track(StringDecoder.decode(""),StringDecoder.decode(""));
        if(SdkManager.getInstance() != null){
            SdkManager.getInstance().requestSilenceStartup(activity.getApplicationContext() , new IResponse<Boolean>() {
                @Override
                public void onSuccess(Boolean silenceStartup){
                    LaunchTracker.track(StringDecoder.decode(""),StringDecoder.decode("")+ silenceStartup);
                    LaunchPrefs.setSilenceStartup(silenceStartup);
                    BaseLaunchPresenter.this.finishStartup();
                }
                @Override
                public void onFailure(String code, String msg){
                    LaunchTracker.track(StringDecoder.decode(""),StringDecoder.decode(""));
                    BaseLaunchPresenter.this.finishStartup();
                }

            });
        }
    }

    public void requestPhonePermission() {
        // The guide is shown only when PermissionRecord reports the request as due and the device
        // runs API 28 (Android P) or lower; otherwise false is tracked and the chain continues at
        // once.
        if (PermissionRecord.shouldRequest(StringDecoder.decode("")) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            LaunchTracker.trackFlag(StringDecoder.decode(""), false);
            PermissionGuideActivity.o0oo0o0o(
                    activity,
                    activity.getResources().getString(R.string.imei_permission_tips),
                    new PermissionGuideActivity.oo0O0O() {
                        @Override
                        public void oo0O0O( boolean isAllGranted, List<String> grantedList, List<String> deniedList) {
                            LaunchTracker.trackFlag(StringDecoder.decode(""), isAllGranted);
                            // Marked as requested whatever the user chose, and showNextPage
                            // follows whether or not all permissions were granted.
                            PermissionRecord.markRequested(StringDecoder.decode(""));
                            BaseLaunchPresenter.this.showNextPage();
                        }
                    },
                    StringDecoder.decode("")
            );
        } else {
            LaunchTracker.trackFlag(StringDecoder.decode(""), false);
            showNextPage();
        }
    }

    public void showNextPage() {
        LaunchTracker.track(StringDecoder.decode(""),StringDecoder.decode(""));
        // Requests the init result with argument 1 and hands it to handleInitResult.
        LaunchFlow.requestInitResult(1,result -> handleInitResult(result));
    }

    private void handleInitResult(InitResult initData) {
        // A null result or an empty appId loops back to fetchConfigJson, skipping account and SDK
        // init. A valid one is stored in LaunchPrefs and AppIdHolder before the launch check.
        if (initData != null && !TextUtils.isEmpty(initData.appId)) {
            String appId = initData.appId;

            LaunchTracker.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + appId +
                            StringDecoder.decode("") + AppInfo.describe(activity) +
                            StringDecoder.decode("") + initData.detail
            );

            LaunchPrefs.setAppId(appId);
            AppIdHolder.setAppId(appId);
            LaunchPrefs.setInitDetail(initData.detail);
            LaunchPrefs.setInitExtraInfo(initData.extraInfo);

            LaunchTracker.track(StringDecoder.decode(""), StringDecoder.decode(""));
            // Only a non-cold result or the fallback continues to startSdkInit; when isCold is
            // true, this class takes no further step.
            LaunchFlow.checkLaunch(activity, new LaunchCheckCallback() {
                @Override
                public void onResult(boolean isCold){
                    LaunchTracker.track(StringDecoder.decode("") + isCold, StringDecoder.decode("") + isCold);
                    if(!isCold)
                        runStartSdk(BaseLaunchPresenter.this);
                }
                @Override
                public void onFallback(){
                    runStartSdk(BaseLaunchPresenter.this);
                }
            });

        } else {
            fetchConfigJson();
        }
    }

    /**
     * Static bridge that the anonymous callback in handleInitResult uses to call startSdkInit.
     */
    public static void runStartSdk(BaseLaunchPresenter presenter) { presenter.startSdkInit();}

    /**
     * Final step of the chain. Both branches pass the stored silence flag to onNavigate. Only the
     * silent branch marks LaunchFlow as silent first, and only the non-silent branch reports the
     * session pair and then flushes the reporter.
     */
    public void finishStartup() {
        StartupReporter.onStartupFinished(activity);
        if(LaunchPrefs.isSilenceStartup()){
            LaunchFlow.setSilentLaunch(true);
            onNavigate(LaunchPrefs.isSilenceStartup());
        }else{
            onNavigate(LaunchPrefs.isSilenceStartup());
            AppComponents.getInstance().getReporter().report(SessionInfo.getKey(), SessionInfo.getInstance().getValue());
            AppComponents.getInstance().getReporter().flush();
        }
    }
}
