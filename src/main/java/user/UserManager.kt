package user

import app.account.verify.LoginMethodType
import app.account.verify.LoginPageType
import app.model.Access
import app.model.Login
import app.model.Refresh
import app.model.Token
import app.model.UserInfo
import app.util2.AccountStore2
import app.util2.SpHelper
import app.util2.ToastUtils
import app.event.AnalyticsEvents
import bus.RxBus
import com.gh.zqzs.App
import com.gh.zqzs.data.User
import com.google.gson.Gson

/**
 * Keeps the signed-in user: the login (tokens and user) is stored under "key_user" and read back
 * on the next start; logging out clears it. Signing in and out and new user info are posted on
 * RxBus; signing in and out are also an AccountEvent, on which the account's caches (GameIdCache) reload.
 */
object UserManager {
    private const val KEY_USER = "key_user"
    private const val KEY_LAST_LOGIN_TYPE = "key_last_login_type"

    /** The same object, as Java callers name it. */
    @JvmField
    val instance: UserManager = this

    private var login: Login? = null
    private var userInfo = UserInfo()

    @Synchronized // a request's thread reading the token must not bring back a login that logout just dropped
    fun getLogin(): Login {
        login?.let { return it }
        val stored = SpHelper.getString(KEY_USER)
        val loaded = if (stored.isNullOrEmpty()) null else Gson().fromJson(stored, Login::class.java)
        return (loaded ?: Login(Token(Access(), Refresh()), User())).also { login = it }
    }

    fun getToken(): Token = getLogin().token

    fun getLoginInfo(): Token = getToken()

    fun getAuth(): Token = getToken()

    fun getUser(): User = getLogin().user

    fun getCurrentUser(): User = getUser()

    fun getAccount(): User = getUser()

    fun getUsername(): String = getUser().username

    fun isLoggedIn(): Boolean = getToken().access.value.isNotEmpty()

    fun isLogin(): Boolean = isLoggedIn()

    fun getUserInfo(): UserInfo = userInfo

    fun setUserInfo(info: UserInfo) {
        userInfo = info
        getUser().changeGamePoint = info.changeGamePoint
        RxBus.post(AnalyticsEvents.UserInfoEvent)
    }

    fun saveUser(info: UserInfo) = setUserInfo(info)

    fun getPointsInfo(): UserInfo = userInfo

    fun getLastLoginType(): LoginPageType? =
        LoginPageType.values().firstOrNull { it.name == SpHelper.getString(KEY_LAST_LOGIN_TYPE) }

    /**
     * Stores the login and adds its account to the saved accounts; a message, when given, is shown.
     */
    @JvmOverloads
    @Synchronized
    fun saveLogin(login: Login, type: LoginMethodType, pageType: LoginPageType? = null, message: String? = null) {
        this.login = login
        SpHelper.putString(KEY_USER, Gson().toJson(login))
        if (pageType != null) SpHelper.putString(KEY_LAST_LOGIN_TYPE, pageType.name)
        AccountStore2.saveAccount(App.instance, login, type)
        if (!message.isNullOrEmpty()) ToastUtils.showToast(message)
        RxBus.post(AnalyticsEvents.AccountEvent)
        RxBus.post(AnalyticsEvents.LoginEvent)
    }

    fun onLoginSuccess(login: Login, type: LoginMethodType, pageType: LoginPageType?, message: String?) =
        saveLogin(login, type, pageType, message)

    fun saveLoginWithMessage(login: Login, type: LoginMethodType, pageType: LoginPageType?, message: String?) =
        saveLogin(login, type, pageType, message)

    /** The default-argument form a Java caller names: bit 4 leaves pageType, bit 8 message at null. */
    @JvmStatic
    fun saveLoginData(manager: UserManager, login: Login, type: LoginMethodType, pageType: LoginPageType?, message: String?, mask: Int, marker: Any?) =
        manager.saveLogin(login, type, if (mask and 4 != 0) null else pageType, if (mask and 8 != 0) null else message)

    @Synchronized
    fun logout() {
        login = null
        userInfo = UserInfo()
        SpHelper.remove(KEY_USER)
        RxBus.post(AnalyticsEvents.AccountEvent)
        RxBus.post(AnalyticsEvents.LogoutEvent)
    }

    fun clearUser() = logout()
}
