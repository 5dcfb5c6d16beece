/*
 * Gates app startup behind device and install checks and shows blocking dialogs when they fail.
 * verify must run on the main thread: it first replays a recorded update dialog or rechecks the
 * version, then stops emulators that are not TV-like, sets the secure window flag and hashes the
 * signing certificate. An empty hash leads to the unofficial-version dialog; otherwise the hash
 * goes to a VerifyRequest that runs on a new thread or reuses cached results. Static volatile
 * fields carry those cached results and the dialog state between calls and threads. Helpers probe
 * installed packages, private DNS, ad-host resolution and tunnel interfaces.
 */
package app.core;

import kotlin.collections.ArraysKt;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class SecurityGuard {

    public static volatile String cachedKey = "";

    /**
     * While non-empty and younger than six hours by lastVerifyTime, lets verify skip the
     * background thread and replay the stored result.
     */
    public static volatile String cachedToken = "";

    /**
     * Passed back to handleResult, together with notice, when a cached result is replayed.
     */
    public static volatile String noticeText = "";

    public static volatile String notice = "";

    /**
     * Message of the last update dialog, shown again by verify while dialogShown is true.
     */
    public static volatile String updateMessage = "";

    /** Link ExitClickListener opens before closing the app; empty opens nothing. */
    public static volatile String exitUrl = "";

    /**
     * Package names of traffic-capture tools, built once in the static initializer.
     */
    public static final List<String> captureToolPackages;

    public static final List<String> adBlockerPackages;

    /**
     * Wall-clock milliseconds of the cached verification, compared with the six-hour window in
     * verify.
     */
    public static volatile long lastVerifyTime;
    public static volatile boolean verifyEnabled = true;
    /**
     * Set by showUpdateDialog; while true, verify only reshows the update dialog, and
     * showPendingDialog posts to the UI thread.
     */
    public static volatile boolean dialogShown;
    public static volatile boolean forceCheck;
    public static volatile boolean pendingVerify;
    /**
     * Holds the language flag that was passed to showUpdateDialog, so a replayed dialog keeps the
     * same language.
     */
    public static volatile boolean updateRequired;
    /**
     * Replayed to handleResult with the other cached values; it starts at 1.
     */
    public static volatile int retryCount = 1;

    /**
     * Reads the installed version code on the calling thread and hands it to VersionCheckRunnable
     * on a new thread; if that setup throws, the callback receives false at once on the calling
     * thread.
     */
    public static void checkAsync(BaseActivity baseActivity, Function1 resultCallback2) {
        try {
            int versionCode = getVersionCode(baseActivity);
            new Thread(new VersionCheckRunnable(versionCode, baseActivity, resultCallback2)).start();
        } catch (Exception unused) {
            resultCallback2.invoke(Boolean.FALSE);
        }
    }

    /**
     * Returns the lower-case hex SHA-256 of the first signing certificate, 64 characters for the
     * 32-byte digest, or an empty string when no signer is found or any step throws. API 28 and
     * later read the current signers from SigningInfo; older versions read the legacy signatures
     * array.
     */
    public static String getSignatureDigest(Activity activity) {
        String result = "";
        try {
            Signature signature;
            if (Build.VERSION.SDK_INT >= 28) {
                PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                SigningInfo signingInfo = packageInfo.signingInfo;
                if (signingInfo != null) {
                    Signature[] signatures = signingInfo.getApkContentsSigners();
                    signature = (signatures == null || signatures.length == 0) ? null : signatures[0];
                } else {
                    signature = null;
                }
            } else {
                PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
                Signature[] signatures = packageInfo.signatures;
                signature = (signatures == null || signatures.length == 0) ? null : signatures[0];
            }
            if (signature == null) {
                return "";
            }
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] digest = md.digest(signature.toByteArray());
            return toHex(digest);
        } catch (Exception unused) {
            return result;
        }
    }

    /** Lower-case hex of the bytes, two digits each. */
    private static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, which prints as ff
            // instead of a sign-extended value.
            hex.append(String.format("%02x", b & 0xFF));
        }
        return hex.toString();
    }

    /**
     * On API 28 and later the long version code is narrowed to int, so only its low 32 bits
     * remain; a failed lookup yields 1.
     */
    public static int getVersionCode(Activity activity) {
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= 28) {
                return (int) packageInfo.getLongVersionCode();
            }
            return packageInfo.versionCode;
        } catch (Exception unused) {
            return 1;
        }
    }

    public static ArrayList filterInstalledPackages(BaseActivity baseActivity, List list) {
        ArrayList arrayList = new ArrayList();
        // Duplicate names are dropped through a set first; a name is kept only when the package
        // manager finds it, so the result lists the installed packages from the input.
        for (Object obj : CollectionsKt.toList(CollectionsKt.toMutableSet(list))) {
            try {
                baseActivity.getPackageManager().getPackageInfo((String) obj, 0);
                arrayList.add(obj);
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        return arrayList;
    }

    /**
     * Returns true in two ways: private DNS is in hostname mode and its host contains a listed
     * keyword, or no tunnel interface is up and every listed ad host counts as blocked.
     */
    public static boolean isAdBlockingDetected(BaseActivity baseActivity) {
        boolean detected = false;
        try {
            // Settings lookups sit inside this try, so a failure here skips only the private DNS
            // test and still lets the resolution test run.
            String dnsMode = Settings.Global.getString(baseActivity.getContentResolver(), "private_dns_mode");
            if (Intrinsics.areEqual(dnsMode, "hostname")) {
                String dnsHost = Settings.Global.getString(baseActivity.getContentResolver(), "private_dns_specifier");
                if (dnsHost == null) {
                    dnsHost = "";
                }
                Iterable keywords = CollectionsKt.listOf(new String[]{"adguard", "adblock", "dns.adguard", "nextdns", "controld", "blokada", "adhole", "pi-hole"});
                if (!(keywords instanceof Collection) || !((Collection) keywords).isEmpty()) {
                    Iterator it = keywords.iterator();
                    while (it.hasNext()) {
                        // The host is lower-cased before matching against the lower-case keywords,
                        // so a host such as DNS.My-AdBlock.net matches adblock.
                        String lowerHost = dnsHost.toLowerCase(Locale.ROOT);
                        if (StringsKt.contains(lowerHost, (String) it.next(), false)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception unused) {
        }
        // With a tunnel interface up, the method returns false without resolving any host, even
        // though the private DNS test has already run.
        if (isVpnActive()) {
            return false;
        }
        // Ad hosts that resolve only to null or loopback addresses point to DNS-level blocking
        List<String> adHosts = CollectionsKt.listOf(new String[]{"googleads.g.doubleclick.net", "pagead2.googlesyndication.com"});
        int blockedCount = 0;
        hosts:
        for (String host : adHosts) {
            try {
                InetAddress[] byName = InetAddress.getAllByName(host);
                ArraysKt.joinToString(byName, ", ", "", "", -1, "...", null);
                if (byName.length == 0) {
                    continue;
                }
                for (InetAddress inetAddress : byName) {
                    String hostAddress = inetAddress.getHostAddress();
                    if (hostAddress == null) {
                        hostAddress = "";
                    }
                    if (!hostAddress.equals("0.0.0.0") && !hostAddress.equals("127.0.0.1") && !hostAddress.equals("::") && !hostAddress.equals("::1")) {
                        continue hosts;
                    }
                }
            } catch (UnknownHostException unused2) {
            } catch (Exception e) {
                e.getMessage();
                continue;
            }
            blockedCount++;
        }
        adHosts.size();
        // Every host must count, so one blocked host out of two leaves the result false.
        if (blockedCount >= adHosts.size()) {
            detected = true;
        }
        return detected;
    }

    /**
     * Reports true when the name of any interface that is up contains tun, ppp or pptp, such as
     * tun0; any error while enumerating gives false.
     */
    public static boolean isVpnActive() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                if (networkInterface.isUp()) {
                    String name = networkInterface.getName();
                    if (StringsKt.contains(name, "tun", false)) {
                        return true;
                    }
                    String name2 = networkInterface.getName();
                    if (StringsKt.contains(name2, "ppp", false)) {
                        return true;
                    }
                    String name3 = networkInterface.getName();
                    if (StringsKt.contains(name3, "pptp", false)) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * With a dialog already recorded, GuardRunnable mode 0 is posted to the UI thread; otherwise
     * mode 1 runs on a new background thread.
     */
    public static void showPendingDialog(BaseActivity baseActivity) {
        if (dialogShown) {
            baseActivity.runOnUiThread(new GuardRunnable(baseActivity, 0));
        } else {
            new Thread(new GuardRunnable(baseActivity, 1)).start();
        }
    }

    public static void setSecureFlag(BaseActivity baseActivity) {
        try {
            // 8192 is WindowManager.LayoutParams.FLAG_SECURE, which keeps the window content out
            // of screenshots and non-secure displays; passing it as both value and mask changes
            // only that bit.
            baseActivity.getWindow().setFlags(8192, 8192);
        } catch (Exception unused) {
        }
    }

    /**
     * Records the dialog state before showing it, so later verify calls replay the same
     * non-cancellable dialog. A finishing or destroyed activity gets neither the dialog nor the
     * recorded state. The buttons use UpdateDialogListener modes 0 and 1.
     */
    public static void showUpdateDialog(Activity activity, boolean isArabic, String message) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialogShown = true;
            updateMessage = message;
            updateRequired = isArabic;
            new AlertDialog.Builder(activity).setTitle(isArabic ? "⬆️ تحديث مطلوب" : "⬆️ Update Required").setMessage(message).setCancelable(false).setPositiveButton(isArabic ? "تحديث الآن" : "Update Now", new UpdateDialogListener(activity, 0)).setNegativeButton(isArabic ? "إغلاق" : "Close", new UpdateDialogListener(activity, 1)).show();
        }
    }

    public static void showUnofficialDialog(BaseActivity baseActivity) {
        if (!baseActivity.isFinishing() && !baseActivity.isDestroyed()) {
            boolean isArabic = false;
            try {
                // Any failure reading the language preference, or any value other than ar, leaves
                // the dialog in English.
                isArabic = Intrinsics.areEqual(baseActivity.getSharedPreferences("MoodTVPrefs", 0).getString("language", "en"), "ar");
            } catch (Exception unused) {
            }
            // The buttons use GuardDialogListener modes 5 and 6, and the dialog cannot be
            // dismissed with back.
            new AlertDialog.Builder(baseActivity).setTitle(isArabic ? "⛔ نسخة غير رسمية" : "⛔ Unofficial Version").setMessage(isArabic ? "هذه نسخة معدّلة.\nيرجى تحميل النسخة الرسمية." : "This is a modified version.\nPlease download the official app.").setCancelable(false).setPositiveButton(isArabic ? "تحميل النسخة الرسمية" : "Download Official", new GuardDialogListener(baseActivity, 5)).setNegativeButton(isArabic ? "إغلاق" : "Close", new GuardDialogListener(baseActivity, 6)).show();
        }
    }


    /**
     * Shows at most one warning, chosen by priority: CAPTURE before ADBLOCKER before VPN, and the
     * VPN warning only when neither of the others is listed. A list with none of these tags shows
     * nothing; for example, VPN with ADBLOCKER shows the ad-blocker warning.
     */
    public static void showDetectionWarning(BaseActivity baseActivity, ArrayList arrayList) {
        if (baseActivity.isFinishing()) {
            return;
        }
        boolean isArabic = false;
        try {
            isArabic = Intrinsics.areEqual(baseActivity.getSharedPreferences("MoodTVPrefs", 0).getString("language", "en"), "ar");
        } catch (Exception unused) {
        }
        boolean contains = arrayList.contains("CAPTURE");
        boolean contains2 = arrayList.contains("ADBLOCKER");
        boolean vpnOnly = arrayList.contains("VPN") && !contains && !contains2;
        String message = contains ? isArabic ? "تم اكتشاف أدوات التقاط الشبكة.\nيرجى إزالتها."  : "Network capture tools detected." : contains2 ? isArabic ? "تم اكتشاف حاجب إعلانات.\nيرجى إزالته." : "Ad blocker detected." : vpnOnly ? isArabic ? "تم اكتشاف VPN.\nيُنصح بإيقافه."  : "VPN detected." : null;
        if (message == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
        builder.setTitle(isArabic ? "⚠️ تحذير" : "⚠️ Warning");
        builder.setMessage(message);
        builder.setCancelable(false);
        // Only the VPN-only warning offers Continue; the other warnings have a single Close button
        // that uses GuardDialogListener mode 3.
        if (vpnOnly) {
            builder.setPositiveButton(isArabic ? "متابعة" : "Continue", new ContinueListener());
            builder.setNegativeButton(isArabic ? "إغلاق" : "Close", new GuardDialogListener(baseActivity, 2));
        } else {
            builder.setPositiveButton(isArabic ? "إغلاق" : "Close", new GuardDialogListener(baseActivity, 3));
        }
        builder.show();
    }

    /**
     * Steps run in a fixed order: a recorded update dialog wins over everything, then a pending
     * version check, and only then the emulator, signature and cached-token steps.
     */
    public static void verify(BaseActivity baseActivity, Function0 callback) {
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            // Dialogs are built and shown on the calling thread, so calls from any other thread
            // are rejected.
            throw new IllegalStateException("SecurityManager.verify() must be called on main thread");
        }
        if (dialogShown) {
            showUpdateDialog(baseActivity, updateRequired, updateMessage);
            return;
        }
        if (pendingVerify) {
            checkAsync(baseActivity, new LoadTask(callback));
            return;
        }
        // Starts as true and becomes false only when every build property passes its test; a
        // single case-sensitive match, such as a hardware name containing ranchu, keeps it true.
        boolean emulator = true;
        String fingerprint = Build.FINGERPRINT;
        if (!fingerprint.startsWith("generic") && !fingerprint.startsWith("unknown")) {
            String model = Build.MODEL;
            if (!StringsKt.contains(model, "Emulator", false) && !StringsKt.contains(model, "Android SDK", false) && !StringsKt.contains(model, "sdk_gphone", false)) {
                String manufacturer = Build.MANUFACTURER;
                if (!StringsKt.contains(manufacturer, "Genymotion", false) && !StringsKt.contains(manufacturer, "Google", false)) {
                    String product = Build.PRODUCT;
                    if (!StringsKt.contains(product, "sdk", false) && !StringsKt.contains(product, "google_sdk", false)) {
                        String hardware = Build.HARDWARE;
                        if (!StringsKt.contains(hardware, "goldfish", false) && !StringsKt.contains(hardware, "ranchu", false) && !StringsKt.contains(hardware, "golfdish", false)) {
                            String board = Build.BOARD;
                            if (!StringsKt.contains(board, "unknown", false) && !StringsKt.contains(board, "goldfish", false)) {
                                String brand = Build.BRAND;
                                if (!brand.startsWith("generic")) {
                                    String bootloader = Build.BOOTLOADER;
                                    if (!StringsKt.contains(bootloader, "generic", false)) {
                                        String buildHost = Build.HOST;
                                        if (!StringsKt.contains(buildHost, "android-build", false)) {
                                            if (!brand.startsWith("generic")) {
                                                emulator = false;
                                            } else {
                                                String device = Build.DEVICE;
                                                emulator = device.startsWith("generic");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // TV devices and devices without a touchscreen are not treated as emulators
        boolean tvLike = true;
        try {
            if (!baseActivity.getPackageManager().hasSystemFeature("android.software.leanback") && !baseActivity.getPackageManager().hasSystemFeature("android.software.leanback") && baseActivity.getPackageManager().hasSystemFeature("android.hardware.touchscreen")) {
                tvLike = false;
            }
        } catch (Exception unused3) {
            tvLike = false;
        }
        // Blocking needs both an emulator match and a device that is not TV-like; a feature-lookup
        // failure counts as not TV-like, so the emulator test alone then decides. The Close button
        // uses GuardDialogListener mode 4.
        if (emulator && !tvLike) {
            if (!baseActivity.isFinishing() && !baseActivity.isDestroyed()) {
                boolean isArabic = false;
                try {
                    isArabic = Intrinsics.areEqual(baseActivity.getSharedPreferences("MoodTVPrefs", 0).getString("language", "en"), "ar");
                } catch (Exception unused) {
                }
                new AlertDialog.Builder(baseActivity).setTitle(isArabic ? "⛔ Emulator" : "⛔ Emulator Detected").setMessage(isArabic ? "التطبيق لا يعمل على المحاكي." : "This app cannot run on emulators.").setCancelable(false).setPositiveButton(isArabic ? "إغلاق" : "Close", new GuardDialogListener(baseActivity, 4)).show();
            }
            return;
        }
        try {
            setSecureFlag(baseActivity);
        } catch (Exception unused2) {
        }
        String signatureDigest = getSignatureDigest(baseActivity);
        // An empty digest means no signer was read or hashing failed; the callback is not run on
        // this path.
        if (signatureDigest.length() == 0) {
            showUnofficialDialog(baseActivity);
            return;
        }
        VerifyRequest verifyRequest = new VerifyRequest(baseActivity, callback, signatureDigest);
        long currentTimeMillis = System.currentTimeMillis();
        // A cached result is reused for up to six hours
        if (cachedToken.length() <= 0 || currentTimeMillis - lastVerifyTime >= 21600000) {
            new Thread(new TaskRunnable(verifyRequest, 18)).start();
            return;
        }
        // Boolean.TRUE goes in alongside the cached values on this replay path.
        verifyRequest.handleResult(cachedToken, verifyEnabled, Boolean.TRUE, forceCheck, retryCount, noticeText, notice);
    }

    static {
        // Both package-name lists are built once, when the class loads.
        String[] strArr = new String[17];
        strArr[0] = "com.guoshi.httpcanary";
        strArr[1] = "com.guoshi.httpcanary.premium";
        strArr[2] = "com.httpcanary.pro";
        strArr[3] = "app.greyshirts.sslcapture";
        strArr[4] = "com.packetcapture";
        strArr[5] = "org.sandroproxy.drony";
        strArr[6] = "com.exampledev.networkcapture";
        strArr[7] = "com.exampledev.networkcapture.pro";
        strArr[8] = "com.sampledev.remote_capture";
        strArr[9] = "com.reqable.android";
        strArr[10] = "io.httptoolkit.android.v1";
        strArr[11] = "tech.httptoolkit.android.v1";
        strArr[12] = "com.nettool.shark";
        strArr[13] = "jp.co.because_its_there.netcapture";
        strArr[14] = "com.evbadroid.wicap";
        strArr[15] = "com.evbadroid.wicap2";
        strArr[16] = "com.otherdev.sniff_it";
        captureToolPackages = CollectionsKt.listOf(strArr);
        adBlockerPackages = CollectionsKt.listOf(new String[]{"org.adaway", "com.adguard.android", "com.adguard.android.contentblocker", "org.blokada.alarm", "com.blokada.fem.fdroid", "org.nicereader.adblock", "com.nicereader.adblocker", "net.nicedeveloper.nicereader", "com.nicereader.dns", "com.nicereader.dns66", "com.nicereader.adblock.pro", "com.nicereader.adblock.tv"});
    }
}
