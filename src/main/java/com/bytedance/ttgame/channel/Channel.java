/*
 * Sets up the game SDK in two phases and then serves as the facade the game calls for accounts,
 * payment, analytics, device state and debug switches. initAfterAttachBaseContext parses the
 * config, loads modules and looks up the account, cloud and database services. init then wires
 * networking, location, routing and the remaining sub-modules, and starts the engine. Init success
 * is reported only when two flags in initWraper are both true: the channel part set at the end of
 * init, and the device-id part set by the engine callback. Whichever of the two finishes second
 * delivers the result. Most later public methods delegate to accountService or to static helpers.
 */
package com.bytedance.ttgame.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ViewTarget;
import com.bytedance.router.j;
import com.bytedance.ttgame.channel.base.BuildConfig;
import com.bytedance.ttgame.channel.base.R;
import com.bytedance.ttgame.channel.broadcast.Manager;
import com.bytedance.ttgame.channel.debugflag.DebugFlagManager;
import com.bytedance.ttgame.channel.utils.DebugSdkUtils;
import com.bytedance.ttgame.channel.utils.DebugSwitchInfo;
import com.bytedance.ttgame.channel.utils.InitResultUtils;
import com.bytedance.ttgame.channel.utils.PermissionUserActionHelper;
import com.bytedance.ttgame.channel.utils.RouterUtil;
import com.bytedance.ttgame.core.SdkEngineCallback;
import com.bytedance.ttgame.framework.module.applog.AppLogContext;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.network.log.ReleaseTree;
import com.bytedance.ttgame.framework.module.network.log.ThreadAwareDebugTree;
import com.bytedance.ttgame.framework.module.network.ttnet.TTRetrofitFactory;
import com.bytedance.ttgame.framework.module.spi.IService;
import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.framework.module.spi.ModuleId;
import com.bytedance.ttgame.framework.module.spi.SubModule;
import com.bytedance.ttgame.framework.module.util.ModuleUtils;
import com.bytedance.ttgame.framework.module.util.PrefsHelper;
import com.bytedance.ttgame.module.bridge.base.BridgeService;
import com.bytedance.ttgame.module.cloud.api.ICloudService;
import com.bytedance.ttgame.module.database.api.IDatabaseService;
import com.bytedance.ttgame.module.godzilla.api.IGodzillaService;
import com.bytedance.ttgame.module.loccom.impl.LocationCommon;
import com.bytedance.ttgame.module.monitor.api.IMonitorService;
import com.bytedance.ttgame.module.secure.api.ISecureEmulatorCallback;
import com.bytedance.ttgame.module.secure.api.ISecureService;
import com.bytedance.ttgame.module.secure.impl.SecureCommon;
import com.bytedance.ttgame.module.webview.WebViewService;
import com.bytedance.ttgame.rocketapi.IAccountService;
import com.bytedance.ttgame.rocketapi.IRocketApi;
import com.bytedance.ttgame.rocketapi.account.AgeGateResult;
import com.bytedance.ttgame.rocketapi.account.BsdkUserInfoContext;
import com.bytedance.ttgame.rocketapi.account.ChainPermissionResult;
import com.bytedance.ttgame.rocketapi.account.ExtraData;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.IAgeGateCallback;
import com.bytedance.ttgame.rocketapi.account.ILoginInfoCallback;
import com.bytedance.ttgame.rocketapi.account.ISwitchCallback;
import com.bytedance.ttgame.rocketapi.account.PeerNetworkUserInfoResult;
import com.bytedance.ttgame.rocketapi.account.SuccessionCodeInfo;
import com.bytedance.ttgame.rocketapi.account.SuccessionCodeResult;
import com.bytedance.ttgame.rocketapi.account.UserInfoResult;
import com.bytedance.ttgame.rocketapi.callback.IEmulatorCallback;
import com.bytedance.ttgame.rocketapi.callback.InitCallback;
import com.bytedance.ttgame.rocketapi.callback.InitResult;
import com.bytedance.ttgame.rocketapi.callback.QuerySdkOpenIdCallback;
import com.bytedance.ttgame.rocketapi.callback.StateChangedCallback;
import com.bytedance.ttgame.rocketapi.minors.IMinorsCallback;
import com.bytedance.ttgame.rocketapi.pay.IPayCallback;
import com.bytedance.ttgame.rocketapi.pay.IQueryProductsCallback;
import com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams;
import com.bytedance.ttgame.rocketapi.pay.RocketGoods;
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo;
import com.bytedance.ttgame.rocketapi.pay.RocketPayResult;
import com.bytedance.ttgame.rocketapi.privacy.IPermissionReqListener;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;
import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;
import com.bytedance.ttgame.sdk.module.core.internal.monitor.MonitorManager;
import com.bytedance.ttgame.sdk.module.core.internal.monitor.SdkMonitorManager;
import com.bytedance.ttgame.sdk.module.core.internal.network.params.ClientUuidManager;
import com.bytedance.ttgame.sdk.module.core.internal.channel.ChannelResolver;
import com.bytedance.ttgame.sdk.module.entity.EmulatorResult;
import com.bytedance.ttgame.sdk.module.utils.ProcessUtils;
import com.bytedance.ttgame.sdk.module.utils.AppVersionUtil;
import com.bytedance.ttgame.sdk.module.utils.EmulatorChecker;
import com.bytedance.ttgame.sdk.module.locale.LocaleManager;
import com.bytedance.ttgame.sdk.module.network.state.NetStateUtil;
import com.bytedance.common.event.report.EventReporter;
import com.bytedance.common.event.report.EventLogger;
import com.ss.android.common.applog.NetUtil;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.lib.AppLogNewUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import timber.log.Timber;

public class Channel implements IRocketApi {
    protected static final String TAG = "gsdk_init";
    /**
     * Static and volatile, so it is shared by every Channel instance and across threads. It
     * becomes true once the first init call reaches the end of its setup, and later init calls
     * take the retry branch instead of setting up again.
     */
    protected static volatile boolean sIsInitialized = false;
    /**
     * Parsed in initAfterAttachBaseContext and read by init, getChannelOp and getChannel. It stays
     * null until that parse runs.
     */
    protected ConfigParserCommon.Config config;
    /**
     * Assigned in initAfterAttachBaseContext, so every account and pay delegate below depends on
     * that method having run first.
     */
    protected IAccountService accountService;
    /**
     * Holds the two readiness flags isChannelInitSuccess and isDidInitSuccess. Both must be true
     * before init success is reported, and clearInitWraper resets them on failure.
     */
    protected InitWraper initWraper = new InitWraper();
    /**
     * Bound to the main looper, so engine callbacks posted through it run on the UI thread
     * whatever thread the engine reports from.
     */
    protected Handler mainHandler;
    /**
     * The caller's raw callback, stored only in the main process. The engine callback reports
     * through it, not through the wrapper built in init.
     */
    protected InitCallback initCallback;
    /**
     * Registered with the Application in init and told which activity is the main one.
     */
    protected LifecycleCallback mLifecycleCallback = new LifecycleCallback();

    /**
     * Filled by reflection in init when the IAdjustService class can be found. While these stay
     * null, appWillOpenUrl and onEventWithAdjust skip the forwarding.
     */
    private Method appWillOpenUrlMethod;
    private Method onEventWithAdjustMethod;
    private Class adjustServiceClass;

    /**
     * Guards cloudService.loadCloudInfo so it is requested once. Only the wrapper's onFailed
     * clears it again.
     */
    private boolean hasReqeustCloud;
    /**
     * Set by initOnHomeActivity. The success paths in init load cloud info only after this is
     * true, and only if it was not already requested.
     */
    private boolean hasInitOnHome;
    private ICloudService cloudService;
    private IDatabaseService dbService;



    public Channel() {
        // Looper.getMainLooper is used rather than the current thread's looper, so the constructor
        // can run on any thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    //******************************************Start GSDK******************************************
    public void initAfterAttachBaseContext(Context context) {
        // Must run before init: init dereferences config.sdkConfig and uses the services fetched
        // here. The stored context is what SdkCoreData uses later.
        SdkCoreData.appContext = context;

        ConfigParserCommon configParser = new ConfigParserCommon();
        config = configParser.parseConfig(context);
        SdkCoreData.getInstance().setConfig(config.sdkConfig);
        SdkCoreData.getInstance().setChannelConfig(config.channelConfig);

        // A tree is planted only when none exists, so calling this again does not duplicate log
        // output. The debug flag comes from the config stored just above.
        if (Timber.treeCount() == 0) {
            if (SdkCoreData.getInstance().isDebug()) {
                Timber.plant(new ThreadAwareDebugTree());
            } else {
                Timber.plant(new ReleaseTree());
            }
        }

        // Modules have to be loaded before any initModule or getService call can find them.
        // ATTACH_BASE_CONTEXT is the first group loaded.
        ModuleManager.INSTANCE.loadModules();

        initModule(ModuleId.ATTACH_BASE_CONTEXT);

        // Tracing starts only when the parsed config asks for it through openLaunchTrace.
        if (config.sdkConfig != null && config.sdkConfig.openLaunchTrace) {
            IMonitorService monitorService = ModuleManager.INSTANCE.getService(IMonitorService.class);
            monitorService.startTrace();
        }



        accountService = ModuleManager.INSTANCE.getService(IAccountService.class);
        cloudService = ModuleManager.INSTANCE.getService(ICloudService.class);
        dbService = ModuleManager.INSTANCE.getService(IDatabaseService.class);
        // The database service is initialized here, before init, so later phases can use it.
        dbService.init();

    }

    public void init(Context context, InitCallback callback, IService... optionalServices) {
        // Wraps the caller's callback so that a success also starts the one-time cloud load once
        // the home activity is up. A failure resets both cloud flags, which lets a later success
        // request cloud info again.
        InitCallback callbackWrap = new InitCallback() {

            @Override
            public void onSuccess(InitResult result) {
                callback.onSuccess(result);
                if (!hasReqeustCloud && hasInitOnHome) {
                    hasReqeustCloud = true;
                    cloudService.loadCloudInfo();
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                callback.onFailed(errorCode, msg);
                hasReqeustCloud = false;
                hasInitOnHome = false;
            }
        };


        // Repeat call. Nothing is set up again; the method only tries to deliver an init result to
        // the new callback.
        if (sIsInitialized) {
            Timber.tag(TAG).i("gsdk has already been initialized! retry get init result");
            // Outside the main process a repeat call returns without calling the callback at all.
            if (!ProcessUtils.isInMainProcess(context)) {
                return;
            }

            // A non-empty server device id shows that the engine already produced one, so success
            // is reported at once with that id.
            if (!TextUtils.isEmpty(getDeviceID(context))) {
                //初始化成功已经回调出去了，但是发生了多次初始化
                callbackWrap.onSuccess(InitResultUtils.getSucInitResult(getDeviceID(context)));
            } else {
                //防止多次初始化，但是引擎层初始化没回调之前多次初始化
                ICallback<SdkEngineCallback> engineCallback = new ICallback<SdkEngineCallback>() {

                    @Override
                    public void onSuccess(@Nullable SdkEngineCallback sdkEngineCallback) {
                        // Null results are dropped silently. Otherwise the engine's did becomes
                        // the success result, and the cloud logic in callbackWrap applies.
                        if (sdkEngineCallback == null || callbackWrap == null || callback == null) {
                            return;
                        }

                        callbackWrap.onSuccess(InitResultUtils.getSucInitResult(sdkEngineCallback.did));
                    }

                    @Override
                    public void onFailed(@Nullable SdkEngineCallback sdkEngineCallback) {
                        if (sdkEngineCallback == null || callback == null) {
                            return;
                        }

                        callbackWrap.onFailed(sdkEngineCallback.code, sdkEngineCallback.message);
                    }
                };

                // No device id yet, so the engine loader is asked again and its result is reported
                // through callbackWrap.
                ModuleUtils.Loader.load(config.sdkConfig, engineCallback, true);
            }

            return;
        }


        // Environment, BOE state and API hosts are set from the config before any module or
        // network setup below, which depends on them.
        DebugSdkUtils.setEnvironment(config.sdkConfig, context);

        DebugSdkUtils.startStopBoe(config.sdkConfig);

        //设置网络请求的host的url
        ChannelConstants.setApiHosts(config.sdkConfig);

        // Everything up to the location module runs only in the main process. The Godzilla start
        // and the sub-module loop below run in every process.
        if (ProcessUtils.isInMainProcess(context)) {
            new OptionalModuleHelper(context).uploadOptionalModuleData(config);
            // The raw callback is kept for the engine callback. callbackWrap is used only in the
            // repeat-call branch above.
            this.initCallback = callback;
            //注册生命周期
            mLifecycleCallback.setMainActivity(config.sdkConfig.mainActivityName);
            // The cast means the context passed to init must be the Application object itself.
            Application application = (Application) context;
            application.registerActivityLifecycleCallbacks(mLifecycleCallback);

            // The early and late main-process module groups are loaded in that order, before the
            // engine is started.
            if (config != null && config.sdkConfig != null) {
                initModule(ModuleId.MAIN_PROCESS_EARLY);

                initModule(ModuleId.MAIN_PROCESS_LATE);

                // The adjust API is reached by reflection, so its absence at runtime is tolerated.
                // Any lookup failure just leaves the three reflection fields null.
                try {
                    //adjust模块
                    adjustServiceClass = Class.forName("com.bytedance.ttgame.module.adjust.api.IAdjustService");
                    appWillOpenUrlMethod = adjustServiceClass.getDeclaredMethod("appWillOpenUrl", Uri.class, Context.class);
                    onEventWithAdjustMethod = adjustServiceClass.getDeclaredMethod("onEventWithAdjust", String.class, String.class, JSONObject.class);
                } catch (Exception e) {

                }


                //初始化引擎
                ICallback<SdkEngineCallback> callbackEngine = new ICallback<SdkEngineCallback>() {

                    @Override
                    public void onSuccess(@Nullable SdkEngineCallback result) {
                        // Posting to the main thread serializes this callback with the rest of
                        // init. When init itself runs on the main thread, the posted block runs
                        // only after init returns, and by then the channel flag at the end of init
                        // may already be set.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (initCallback == null) {
                                    return;
                                }
                                if (null != result) {
                                    // A non-empty did marks the engine half as done. Success is
                                    // reported here only if the channel half already finished;
                                    // otherwise the check near the end of init reports it.
                                    if (!TextUtils.isEmpty(result.did)) {
                                        initWraper.isDidInitSuccess = true;
                                        if (initWraper.isChannelInitSuccess) {
                                            InitResult initResult = new InitResult();
                                            initResult.did = getDeviceID(context);
                                            initResult.code = 0;
                                            initCallback.onSuccess(initResult);
                                            gsdkInitMonitor("init success", 0);

                                            // Once init succeeds, the secure module receives the
                                            // server device id and install id.
                                            ISecureService secureService = ModuleManager.INSTANCE.getService(ISecureService.class);
                                            secureService.setParams(TeaAgent.getServerDeviceId(),
                                                    TeaAgent.getInstallId());
                                        }
                                    } else {
                                        // An empty did counts as failure: both flags are reset and
                                        // the engine's code and message go to the caller with
                                        // monitor status 1.
                                        clearInitWraper();
                                        initCallback.onFailed(result.code, result.message);
                                        gsdkInitMonitor("init fail", 1);
                                    }
                                } else {
                                    clearInitWraper();
                                    // A null engine result is reported with the fixed code -901000
                                    // and a localized error string.
                                    initCallback.onFailed(-901000, context.getString(R.string.gsdk_init_error));
                                    gsdkInitMonitor("init fail", 1);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(@Nullable SdkEngineCallback exception) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Flags are cleared before the null checks, so even a failure that
                                // is dropped resets readiness.
                                clearInitWraper();
                                if (null == initCallback || exception == null) {
                                    return;
                                }
                                initCallback.onFailed(exception.code, exception.message);
                                gsdkInitMonitor(exception.message, exception.code);
                            }
                        });


                    }
                };

                // routerMap is handed to j.a here, before the engine starts.
                j.a(context, routerMap);



                // The network operator from the telephony service is passed to ClientUuidManager.
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                //同步运营商代码给网络库
                ClientUuidManager.setOperator(telephonyManager.getNetworkOperator());

                // Reads the BOE switch and header from the shared_prefs_doraemon preferences.
                // Defaults are false and "prod" when nothing is stored. Both values feed the
                // Retrofit factory and GameSdkConfig.boeHeader.
                SharedPreferences preferences = context.getSharedPreferences("shared_prefs_doraemon", Context.MODE_PRIVATE);
                boolean isBoe = preferences.getBoolean("boe_flag_open", false);
                String boeHeader = preferences.getString("boe_header", "prod");
                TTRetrofitFactory.init(context.getPackageName(), String.valueOf(AppVersionUtil.getVersionCode(context)), isBoe, boeHeader);

                // Reads the patch version saved by setGMPatchVersion, so a value set in one
                // session takes effect at the next init.
                GameSdkConfig.setGMPatchVersion(PrefsHelper.getString("gm_patch_version", context));
                /**设置共享Loginid*/
                GameSdkConfig.setLoginId();
                GameSdkConfig.setUiFlag(-1);
                GameSdkConfig.boeHeader = boeHeader;
                // Starts the engine. Its outcome arrives through callbackEngine, which sets the
                // did half of the two-flag handshake.
                SdkCoreData.getInstance().init(context, config.sdkConfig, callbackEngine);

                LocaleManager.init((Application) context.getApplicationContext());
                // The toasts only tell the developer about the sandbox, BOE and debug modes.
                if (config.sdkConfig.mIsSandBox) {
                    Toast.makeText(context, "当前所处的环境为沙箱环境", Toast.LENGTH_SHORT).show();
                }
                if (config.sdkConfig.mIsBoe) {
                    Toast.makeText(context, "当前所处的环境为Boe环境", Toast.LENGTH_SHORT).show();
                }
                if (SdkCoreData.getInstance().isDebug()) {
                    Toast.makeText(context, "开启debug模式", Toast.LENGTH_SHORT).show();
                }
                /**记录本次的boe与沙箱状态*/
                PrefsHelper.putBoolean("shared_prefs_doraemon", "is_boe_last", config.sdkConfig.mIsBoe, context);
                // The current BOE and sandbox states are saved under is_boe_last and
                // is_sandbox_last in the same preferences file.
                PrefsHelper.putBoolean("shared_prefs_doraemon", "is_sandbox_last", config.sdkConfig.mIsSandBox, context);
            }

            // The AFTER_LOCATION group is loaded only after the location context is registered.
            LocationCommon.reportCountryCache(context);
            LocationCommon.registLocationContext(context);
            initModule(ModuleId.AFTER_LOCATION);
        }

        // The serial executor runs this off the calling thread. Looper.prepare gives that worker
        // thread a looper, because code that builds a Handler there needs one.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                // 初始化Godzilla
                Looper.prepare();
                initModule(ModuleId.GODZILLA);
                IGodzillaService godzillaService = ModuleManager.INSTANCE.getService(IGodzillaService.class);
                godzillaService.start();

        });

        // Loads every sub-module except HOME_ACTIVITY, which initOnHomeActivity loads once an
        // activity exists.
        List<SubModule> subModules = ModuleManager.INSTANCE.getAllSubModules();
        for (SubModule subModule : subModules) {
            if (ModuleId.HOME_ACTIVITY.getName().equals(subModule.getModuleId())) {
                //该模块在initOnHomeActivity中加载
                continue;
            }
            subModule.load();
        }

        try {
            // Glide throws IllegalArgumentException if the tag id was already set or a request has
            // already used it. The error is only logged, so init carries on.
            ViewTarget.setTagId(R.id.glide_tag_id);
        } catch (IllegalArgumentException e) {
            Timber.tag(TAG).e(e);
        }

        // Marked initialized before account setup. Any init call after this point takes the retry
        // branch.
        sIsInitialized = true;
        tryAddClientUUid();
        // Without channel config, account setup and the channel half of the handshake are skipped.
        if (config == null || config.channelConfig == null) {
            return;
        }

        // 初始化AccountModule
        if (ProcessUtils.isInMainProcess(context)) {
            // The account service is initialized, then its user-info context is handed to the
            // secure, web view and bridge services.
            accountService.init(context);
            BsdkUserInfoContext bsdkUserInfoContext = accountService.fetchBsdkUserInfoContext();
            SecureCommon.setUserInfoContext(bsdkUserInfoContext);
            WebViewService.Companion.setBsdkUserInfo(bsdkUserInfoContext);
            BridgeService.INSTANCE.setBsdkUserInfo(bsdkUserInfoContext);
            // The supplier reads the user id from the shared context each time it is asked, so it
            // follows later logins rather than a value captured now.
            ClientUuidManager.setUserIdSupplier(new ClientUuidManager.UserIdSupplier() {
                public String getUserId() {
                    return bsdkUserInfoContext.getUserId();
                }
            });
        }


        // Channel half of the handshake. If the engine already set the did flag, success is
        // reported here; otherwise the engine callback reports it once it arrives.
        if (null != initWraper) {
            initWraper.isChannelInitSuccess = true;

            // This path calls the raw callback and repeats callbackWrap's cloud logic inline.
            if (initWraper.isDidInitSuccess) {
                callback.onSuccess(InitResultUtils.getSucInitResult(getDeviceID(context)));
                if (!hasReqeustCloud && hasInitOnHome) {
                    hasReqeustCloud = true;
                    cloudService.loadCloudInfo();
                }
            }
        }
    }


    /**
     * A new UUID is generated only when none exists, so an existing client UUID is kept across
     * calls.
     */
    private void tryAddClientUUid(){
        Timber.tag("Channel").d("tryAddClientUUid -> ");
        if (ClientUuidManager.getUuid() == null) {
            ClientUuidManager.setUuid(ClientUuidManager.generateUuid());
        }
    }




    /**
     * Delegates to the three-argument init.
     */
    public void init(Context context, String token, InitCallback callback, IService... optionalServices) {
        init(context, callback, optionalServices);
    }

    //******************************************End GSDK******************************************


    //******************************************Start Adapter*************************************
    public void requestPermission(Activity activity, String[] permissions, IPermissionReqListener listener) {
        PermissionController.checkPermission(activity, permissions, listener);
    }

    public void dispatchPermissionResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionController.dispatchPermissionResult(activity, requestCode, permissions, grantResults);
    }

    /**
     * Returns a new map filled with NetUtil's common request parameters.
     */
    public Map<String, String> getBasicData(Context context) {
        Map<String, String> map = new HashMap<>();
        NetUtil.putCommonParams(map, false);
        return map;
    }

    /**
     * Empty until the engine has obtained a device id. init uses that emptiness to tell whether an
     * earlier initialization already succeeded.
     */
    public String getDeviceID(Context context) {
        return AppLogContext.getInstance().getServerDeviceId();
    }

    public String getInstallID(Context context) {
        return AppLogContext.getInstance().getInstallId();
    }

    public String getSdkOpenId(Context context) {
        return accountService.getSdkOpenId(context);
    }

    public String getChannelOp(Context context) {
        // Returns "" when the config or the SDK config is missing, instead of throwing.
        if (null == config || (null != config && config.sdkConfig == null)) {
            return "";
        }
        return config.sdkConfig.getChannelOp();
    }

    /**
     * The channel is resolved from the context and the SDK config, so config must already be
     * parsed.
     */
    public String getChannel(Context context) {
        return ChannelResolver.resolve(context, config.sdkConfig);
    }

    public String getGSDKVersion() {
        return BuildConfig.VERSION_NAME;
    }

    /*************** 对应渠道中的onEvent方法 **********************/
    public void onEvent(String event, JSONObject object) {
        AppLogNewUtils.onEventV3(event, object);
    }

    public void monitorEvent(String name, JSONObject logType, JSONObject rate, JSONObject extra) {
        //上报监控数据
        MonitorManager.INSTANCE.monitorEvent(name, logType, rate, extra);
    }

    /*************** adjust统计common service转发相关接口 */
    public void appWillOpenUrl(Uri uri, Context context) {
        try {
            // This does nothing when the reflective lookup in init failed or init has not run.
            if (null != appWillOpenUrlMethod && null != adjustServiceClass) {
                appWillOpenUrlMethod.invoke(ModuleManager.INSTANCE.getService(adjustServiceClass), uri, context);
            }
        } catch (InvocationTargetException e) {
            // Reflection errors are rethrown unchecked, so an exception thrown inside the adjust
            // service reaches the caller.
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void onEventWithAdjust(String event, String eventToken, JSONObject object) {
        // The event always goes to AppLog first, then to the adjust service when it is present.
        AppLogNewUtils.onEventV3(event, object);
        //adjust事件统计
        try {
            if (null != onEventWithAdjustMethod && null != adjustServiceClass) {
                onEventWithAdjustMethod.invoke(ModuleManager.INSTANCE.getService(adjustServiceClass), event, eventToken, object);
            }
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }


    //******************************************End Adapter***************************************


    //******************************************Start GChannel************************************

    /**
     * 登录
     */
    public void login(Activity activity, IAccountCallback<UserInfoResult> callback) {
        // The delegates from here on need accountService, which initAfterAttachBaseContext sets.
        accountService.login(activity, callback);
    }

    /**
     * 登出
     */
    public void logout(Context context, IAccountCallback<UserInfoResult> callback) {
        accountService.logout(context, callback);
    }

    /**
     * 绑定账号
     */
    public int bindUser(Activity activity, IAccountCallback<UserInfoResult> callback) {
        return accountService.bindUser(activity, callback);
    }

    /**
     * 判断是否已经登录
     */
    public boolean isLogin() {
        return accountService.isLogin();
    }

    /**
     * 切换账号
     */
    public void switchLogin(Activity activity, ISwitchCallback<UserInfoResult> callback) {
        accountService.switchLogin(activity, callback);
    }

    /**
     * 初始化，并可携带参数
     */
    @Override
    public void initOnHomeActivity(Context activity) {
        // The cast means the caller must pass an Activity. When its launch intent carries a URI
        // whose scheme matches a route, the URI is dispatched through j.a.
        if (((Activity) activity).getIntent().getData() != null && RouterUtil.isRouteMatch(((Activity) activity).getIntent().getData().getScheme())) {
            j.a(activity, ((Activity) activity).getIntent().getData().toString()).a();
        }

        // Setting this flag lets a later init success trigger the cloud load.
        hasInitOnHome = true;
        LocationCommon.reportLocation(((Activity) activity).getApplication());

        // Cloud info is requested here only when a device id already exists. Otherwise the success
        // paths in init request it once it does.
        if (!hasReqeustCloud && !TextUtils.isEmpty(AppLogContext.getInstance().getServerDeviceId())) {
            hasReqeustCloud = true;
            cloudService.loadCloudInfo();
        }


        // The HOME_ACTIVITY module is loaded here because init deliberately skipped it.
        SubModule subModule = ModuleManager.INSTANCE.getSubModuleByName(ModuleId.HOME_ACTIVITY);
        if (null != subModule) {
            subModule.load();
        }

        accountService.initOnHomeActivity(activity);
    }

    /**
     * 支付
     */
    public void pay(Activity activity, RocketPayInfo payInfo, IPayCallback<RocketPayResult> callback) {
        accountService.pay(activity, payInfo, callback);
    }

    /**
     * 查询商品信息
     */
    public void queryGoods(Context context, QueryGoodsParams queryGoodsParams, IPayCallback<RocketGoods> callback) {
        accountService.queryGoods(context, queryGoodsParams, callback);
    }

    /**
     * Gives the caller any service registered with the module manager.
     */
    public <T> T getComponent(Class<T> service) {
        return ModuleManager.INSTANCE.getService(service);
    }
    //******************************************End GChannel**************************************

    public void loginNoUI(Activity activity, int type, IAccountCallback<UserInfoResult> callback) {
        accountService.loginNoUI(activity, type, callback);
    }

    public void createVisitor(Activity activity, IAccountCallback<UserInfoResult> callback) {
        accountService.createVisitor(activity, callback);
    }

    public void getHistoryAccount(IAccountCallback<List<ExtraData>> callback) {
        accountService.getHistoryAccount(callback);
    }

    public void deleteHistoryAccount(long gid, IAccountCallback<Boolean> callback) {
        accountService.deleteHistoryAccount(gid, callback);
    }

    public void switchAccountNoUI(long gid, ISwitchCallback<UserInfoResult> callback) {
        accountService.switchAccountNoUI(gid, callback);
    }

    public boolean isCanAutoLoginNoUI() {
        return accountService.isCanAutoLoginNoUI();
    }

    public void autoLoginNoUI(IAccountCallback<UserInfoResult> callback) {
        accountService.autoLoginNoUI(callback);
    }

    public void autoLoginWithPoorNetwork(Activity activity, IAccountCallback<PeerNetworkUserInfoResult> callback) {
        accountService.autoLoginWithPoorNetwork(activity, callback);
    }

    public void authBindNoUI(Activity activity, int type, IAccountCallback<UserInfoResult> callback) {
        accountService.authBindNoUI(activity, type, callback);
    }

    public void unBindNoUI(Activity activity, int type, IAccountCallback<UserInfoResult> callback) {
        accountService.unBindNoUI(activity, type, callback);
    }

    public void createSuccessionCode(String type, IAccountCallback<SuccessionCodeResult> callback) {
        accountService.createSuccessionCode(type, callback);
    }

    public void loginNoUIWithSuccessionCode(Activity activity, SuccessionCodeInfo info, IAccountCallback<UserInfoResult> callback) {
        accountService.loginNoUIWithSuccessionCode(activity, info, callback);
    }

    public void querySuccessionCode(IAccountCallback<SuccessionCodeResult> callback) {
        accountService.querySuccessionCode(callback);
    }

    public void changeSuccessionCode(Activity activity, String code, IAccountCallback<SuccessionCodeResult> callback) {
        accountService.changeSuccessionCode(activity, code, callback);
    }

    public void forceRebindNoUI(Activity activity, int oldType, int newType, IAccountCallback<UserInfoResult> callback) {
        accountService.forceRebindNoUI(activity, oldType, newType, callback);
    }

    public void lastAccountLogin(IAccountCallback<UserInfoResult> callback) {
        accountService.lastAccountLogin(callback);
    }

    public void connectAccount(Activity activity, int type, IAccountCallback<UserInfoResult> callback) {
        accountService.connectAccount(activity, type, callback);
    }

    /**
     * Resets both halves, so a later success needs the engine and the channel part to finish
     * again.
     */
    protected void clearInitWraper() {
        if (null != initWraper) {
            initWraper.isChannelInitSuccess = false;
            initWraper.isDidInitSuccess = false;
        }
    }

    /**
     * Races the secure service against a 2000 ms fallback. If the secure service answers within
     * the delay, the fallback is removed before it runs. If the delay passes first,
     * EmulatorChecker runs and a success is reported with the source "serverResult".
     */
    public void isEmulator(final IEmulatorCallback<Boolean> iCallback) {
        if (iCallback == null) {
            return;
        }
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                EmulatorChecker.getInstance().check(new ICallback<EmulatorResult>() {
                    @Override
                    public void onSuccess(EmulatorResult emulatorResult) {
                        iCallback.onSuccess(emulatorResult.isEmulator, "serverResult");
                    }

                    @Override
                    public void onFailed(EmulatorResult emulatorResult) {
                        iCallback.onFailed(emulatorResult.errorCode, emulatorResult.errorMsg);
                    }
                });

            }
        };

        ISecureService secureService = ModuleManager.INSTANCE.getService(ISecureService.class);
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(runnable, 2000);
        secureService.isEmulator(new ISecureEmulatorCallback() {
            @Override
            public void OnSuccess(boolean isEmulator, String source) {
                handler.removeCallbacks(runnable);
                iCallback.onSuccess(isEmulator, source);
            }

            @Override
            public void OnFailed(int errorCode, String errMsg) {
                handler.removeCallbacks(runnable);
                iCallback.onFailed(errorCode, errMsg);
            }
        });
    }

    public void onNewIntent(Activity context, Intent intent) {
        // Routing is applied only when the activity's canonical class name equals the configured
        // main activity name.
        if (context.getClass().getCanonicalName().equals(SdkCoreData.getInstance().getConfig().mainActivityName)) {
            if (intent != null && intent.getData() != null && RouterUtil.isRouteMatch(intent.getData().getScheme())) {
                j
                        .a(context, intent.getData().toString()).a();
            }
        }
    }

    public int getCurrentNetState(Context context) {
        return NetStateUtil.getNetState(context);
    }

    public void setGMPatchVersion(Context context, String gmPatchVersion) {
        // Saved for the next init, which loads it into GameSdkConfig, and also reported as an
        // event.
        PrefsHelper.putString("gm_patch_version", gmPatchVersion, context);
        EventReporter.getInstance().report("gm_patch_version", gmPatchVersion);
    }

    public void onLaunchEvent(Activity activity) {
        JSONObject eventObject = new JSONObject();
        try {
            // With no launch data the event is tagged enter_launch. Otherwise the URI and its
            // gd_label query value are sent, using "" when the parameter is absent.
            if (activity.getIntent() == null || activity.getIntent().getData() == null) {
                //主动拉起
                eventObject.put("launch_method", "enter_launch");
            } else {
                Uri launchUri = activity.getIntent().getData();
                String urlLabel = launchUri.getQueryParameter("gd_label");
                eventObject.put("deep_link", launchUri);
                eventObject.put("gd_label", urlLabel != null ? urlLabel : "");
            }
        } catch (Exception e) {
        }
        // JSON errors above are swallowed, so the launch log is always sent, possibly with some
        // fields missing.
        SdkCoreData.getInstance().sendLog("launch_log", eventObject);
    }

    public void setGameInfo(Context context, JSONObject extraInfo) {
        PermissionUserActionHelper.setGameInfo(context, extraInfo);
    }

    public boolean isHeadsetPlugged(Context context) {
        return Manager.isHeadsetPlugged(context);
    }

    /**
     * 注册耳机监听接口
     */
    public void headsetRegisterReceiver(Context context, StateChangedCallback callback) {
        Manager.headsetRegisterReceiver(context, callback);
    }

    /**
     * 取消注册监听接口
     */
    public void headsetUnregisterReceiver(Context context) {
        Manager.headsetUnregisterReceiver(context);
    }

    /**
     * 是否正在充电
     */
    public boolean isCharging(Context context) {
        return Manager.isCharging(context);
    }

    /**
     * 注册电池监听接口
     */
    public void batteryRegisterReceiver(Context context, StateChangedCallback callback) {
        Manager.batteryRegisterReceiver(context, callback);
    }

    /**
     * 取消注册监听接口
     */
    public void batteryUnregisterReceiver(Context context) {
        Manager.batteryUnregisterReceiver(context);
    }

    /**
     * 获取当前电量
     */
    public double getBatteryLevel(Context context) {
        return Manager.getBatteryLevel(context);
    }

    public void setDebug(Context context, boolean enable) {
        // true starts debug mode and false stops it through DebugFlagManager. setSandbox below
        // follows the same pattern.
        if (enable) {
            DebugFlagManager.get().startDebug(context);
        } else {
            DebugFlagManager.get().stopDebug(context);
        }
    }

    /**
     * Passes the BOE switch and header to DebugFlagManager.
     */
    public void setBoe(Context context, boolean enable, String header) {
        DebugFlagManager.get().setBoeflag(context, enable, header);
    }

    public void setSandbox(Context context, boolean enable) {
        if (enable) {
            DebugFlagManager.get().startSandBox(context);
        } else {
            DebugFlagManager.get().stopSandBox(context);
        }
    }

    public boolean isDebugEnable() {
        return SdkCoreData.getInstance().isDebug();
    }

    public boolean isBOEEnable(Context context) {
        return DebugSwitchInfo.isBoeFlagOpen(context);
    }

    public boolean isSandboxEnable(Context context) {
        return DebugSwitchInfo.isSandBoxFlagOpen(context);
    }

    public void querySdkOpenIdWithUserId(long userId, QuerySdkOpenIdCallback callback) {
        accountService.querySdkOpenIdWithUserId(userId, callback);
    }

    public float getScreenBrightness(Activity context) {
        return Manager.getScreenBrightness(context);
    }

    public void setScreenBrightness(Activity context, float brightness) {
        Manager.setScreenBrightness(context, brightness);
    }

    /**
     * Maps route paths to class names. It is static, so it is filled before any instance exists,
     * and init passes it to j.a.
     */
    private static Map<String, String> routerMap = new HashMap<String, String>() {
        {
            put("//gmrn", "com.bytedance.react.framework.GReactNativeActivity");
            put("//bt.InviteBind/InviteBind", "com.bytedance.ttgame.module.rn.smartrouter.InviteBindMgr");
            put("//rnpage", "com.bytedance.react.framework.GReactNativeActivity");
            put("//rnpage_p", "com.bytedance.react.framework.GReactNativeActivityPortrait");
            put("//rnpage_u", "com.bytedance.react.framework.GReactNativeActivityUn");
            put("//gmrn_u", "com.bytedance.react.framework.GReactNativeActivityUn");
        }
    };

    /**
     * A missing sub-module is only logged, so an absent module never stops initialization.
     */
    private void initModule(ModuleId moduleId) {
        SubModule subModule = ModuleManager.INSTANCE.getSubModuleByName(moduleId);
        if (subModule != null) {
            subModule.load();
        } else {
            Timber.tag(TAG).i("模块：" + moduleId.getName() + " 没有加载");
        }
    }

    public void getLatestUserInfo(Activity context, ILoginInfoCallback callback) {
        accountService.getLatestUserInfo(context, callback);
    }

    public void requestTrackSDKEvent(String eventKey, JSONObject event) {
        SdkCoreData.getInstance().sendLog(eventKey, event);
    }

    public void setupFacebookAutoEnabled(boolean enable) {
        accountService.setupFacebookAutoEnabled(enable);
    }

    public void verifyActivationCodeWithoutUI(String activationCode, IAccountCallback<UserInfoResult> callback) {
        accountService.verifyActivationCodeWithoutUI(activationCode, callback);
    }

    public boolean queryAgeGateStatus() {
        return accountService.queryAgeGateStatus();
    }

    public void modifyAgeGateStatus(boolean isAgeGate) {
        accountService.modifyAgeGateStatus(isAgeGate);
    }

    public void judgeAgeGate(IAccountCallback<AgeGateResult> callback) {
        accountService.judgeAgeGate(callback);
    }

    public void ageGate(Activity activity, IAgeGateCallback callback) {
        accountService.ageGate(activity, callback);
    }

    public void hasOpenFriendChainPermission(int uid, ICallback<ChainPermissionResult> callback) {
        accountService.hasOpenFriendChainPermission(uid, callback);
    }

    public void setMinorLimit(String minorAccessToken, String openId, String limitTime, IMinorsCallback callback) {
        accountService.setMinorLimit(minorAccessToken, openId, limitTime, callback);
    }

    public void getMinorLimit(String minorAccessToken, String openId, IMinorsCallback callback) {
        accountService.getMinorLimit(minorAccessToken, openId, callback);
    }

    public void changeLanguage(Context context, String language) {
        LocaleManager.changeLanguage(context, language);
    }

    public void queryProducts(List<String> goodsIds, IQueryProductsCallback callback) {
        accountService.queryProducts(goodsIds, callback);
    }

    public void registerExtraPayCallback(IPayCallback<RocketPayResult> callback) {
        accountService.registerExtraPayCallback(callback);
    }

    public void receivePreregisterAwards(Context context, RocketPayInfo payInfo, IPayCallback<RocketPayResult> callback) {
        accountService.receivePreregisterAwards(context, payInfo, callback);
    }

    /**
     * 用于记录game sdk 的收集的方法 是否成功
     */
    public static void gsdkInitMonitor(String message, int status) {
        // Status 0 marks success and 1 failure on this class's own paths; engine failures pass
        // their own code. Exceptions are printed rather than rethrown, so monitoring cannot break
        // init.
        try {
            JSONObject logType = new JSONObject();
            logType.put("status", status);
            logType.put("error_msg", message);
            sendMonitorCommonLog(logType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void sendMonitorCommonLog(JSONObject logType) {
        // The same payload goes to both the event logger and the SDK monitor under the
        // game_debug_monitor key.
        EventLogger.log("game_debug_monitor", logType);
        SdkMonitorManager.INSTANCE.monitorCommonLog("game_debug_monitor", logType);
    }
}
