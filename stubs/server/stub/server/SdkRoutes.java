/*
 * Stand-in of the app's server, for tests and the start command: the SdkApi endpoints (sign-in
 * with a password, an SMS code or the carrier's one-tap service, token renewal, passwords, phone
 * binding, real-name check, deleting an account, the server time). SMS codes go to the stub's
 * log; the real-name check follows a plain rule (an 18-character id with a valid birthday and
 * check digit, and a name of two or more characters); third-party sign-in hands out codes the stub
 * makes itself.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.UUID;

final class SdkRoutes extends Routes {
    private static final long DELETE_WAIT = 15 * 86400;

    SdkRoutes(StubServer s) {
        super(s);
    }

    private void sdk(String method, String path, StubServer.Handler h) {
        s.on(method, "sdk", path, h);
    }

    @Override
    void register() {
        sdk("GET", "time", c -> StubServer.obj("current", store.now()));
        sdk("GET", "games/{game_id}", c -> gameView(needGame(c.p("game_id"))));
        signIn();
        passwords();
        phone();
        account();
    }

    private void signIn() {
        sdk("POST", "users:login", c -> {
            String name = c.need("username");
            JsonObject u = store.find("users", "username", name);
            if (u == null && name.matches("1\\d{10}")) u = store.find("users", "mobile", name);
            if (u == null) throw new Call.Fail(400, Call.NO_SUCH_USER, "账号不存在，请先注册");
            if (!c.need("password").equals(Store.str(u, "password"))) throw new Call.Fail(400, Call.WRONG_PASSWORD, "密码错误");
            return signedIn(u);
        });
        // Renews the session (action keep_alive) or signs in again with a saved account (action login).
        sdk("POST", "users:renew", c -> "login".equals(c.b("action")) ? s.renewSaved(c.need("refresh_token")) : s.renew(c.need("refresh_token")));
        sdk("POST", "users:login-use-mobile-code", c -> {
            if ("1".equals(c.q("step"))) return s.sendCode(c.need("mobile"), "login_use_mobile_code");
            String mobile = Store.str(s.checkCode(c.b("service_token"), c.b("mobile"), c.need("code")), "mobile");
            return signedIn(userWithPhone(mobile));
        });
        // The carrier's one-tap sign-in is a stand-in: the body names the phone the carrier vouched for.
        sdk("POST", "users:login-use-mobile-service", c -> signedIn(userWithPhone(c.need("mobile"))));
        // Idempotent: a caller whose session is already gone (the app clears its token as it sends this) has none to end.
        sdk("POST", "users:logout", c -> {
            if (c.user != null) s.logout(c.uid());
            return StubServer.ok();
        });
        // Third-party authorisation: a one-time code for the game that asked.
        sdk("POST", "users:get-auth-code", c -> {
            c.user();
            String code = UUID.randomUUID().toString().replace("-", "");
            store.insert("auth_codes", StubServer.obj("_id", code, "user_id", c.uid(), "client_id", c.b("client_id")));
            return StubServer.obj("code", code);
        });
        sdk("POST", "users:record-start", c -> {
            store.insert("reports", StubServer.obj("kind", "record_start", "body", c.body()));
            return StubServer.ok();
        });
        // Minor protection is on for the channels the game settings mark.
        sdk("POST", "game-settings:check", c -> {
            JsonObject set = store.find("game_settings", "channel", c.b("channel"));
            return StubServer.obj("minor_protect", set != null && set.get("minor_protect").getAsBoolean());
        });
    }

    /** The Login answer, unless the account waits for deletion (4000488 with its date and a recall token). */
    private JsonObject signedIn(JsonObject u) {
        if (u.has("delete_time")) {
            String recall = UUID.randomUUID().toString();
            u.addProperty("recall_token", recall);
            throw new Call.Fail(400, Call.ACCOUNT_DELETING, "账号注销中", StubServer.obj("delete_date", date((long) Store.num(u, "delete_time")), "token", recall));
        }
        return s.login(u);
    }

    /** The user with this phone; a new user when none has it, as SMS sign-in registers. */
    private JsonObject userWithPhone(String mobile) {
        JsonObject u = store.find("users", "mobile", mobile);
        if (u != null) return u;
        u = StubServer.obj("username", "u" + mobile, "mobile", mobile, "nickname", "玩家" + mobile.substring(7), "icon", "/files/img/avatar.png",
                "score", 0, "coin", 0, "change_game_point", 0, "level", "Lv.1", "level_num", 1, "id_card", "", "real_name", "");
        return store.insert("users", u);
    }

    private void passwords() {
        sdk("POST", "users:check-password", c -> {
            checkPassword(c, c.need("password"));
            return StubServer.ok();
        });
        sdk("POST", "users:modify-password", c -> {
            checkPassword(c, c.need("original_password"));
            return setPassword(c.user(), c.need("new_password"), c.b("new_password_again"));
        });
        sdk("POST", "users:modify-password-without-verify", c -> {
            if (Store.str(c.user(), "password") != null) throw new Call.Fail(400, 4000015, "已设置过密码，请用原密码修改");
            return setPassword(c.user, c.need("new_password"), c.b("new_password_again"));
        });
        // Steps: 1 sends a code to the phone, 2 checks it, 3 sets the password of that phone's user.
        sdk("POST", "users:find-password", c -> {
            switch (c.qi("step", 1)) {
                case 1: {
                    String mobile = c.need("mobile");
                    if (store.find("users", "mobile", mobile) == null) throw new Call.Fail(400, Call.NO_SUCH_USER, "该手机号未注册");
                    return s.sendCode(mobile, "find_password");
                }
                case 2: return s.checkCode(c.b("service_token"), c.b("mobile"), c.need("code"));
                default: {
                    JsonObject u = store.find("users", "mobile", s.verifiedPhone(c.need("service_token")));
                    if (u == null) throw new Call.Fail(400, Call.NO_SUCH_USER, "该手机号未注册");
                    return setPassword(u, c.need("password"), c.b("password_again"));
                }
            }
        });
        // The same three steps for the signed-in user's own phone.
        sdk("POST", "users:modify-password-use-mobile", c -> {
            String mobile = Store.str(c.user(), "mobile");
            if (mobile == null || mobile.isEmpty()) throw new Call.Fail(400, Call.NEEDS_PHONE, "请先绑定手机号");
            switch (c.qi("step", 1)) {
                case 1: return s.sendCode(mobile, "modify_password");
                case 2: return s.checkCode(c.b("service_token"), mobile, c.need("code"));
                default: {
                    if (!mobile.equals(s.verifiedPhone(c.need("service_token")))) throw new Call.Fail(400, Call.WRONG_CODE, "验证已失效");
                    return setPassword(c.user, c.need("password"), c.b("password_again"));
                }
            }
        });
    }

    private void checkPassword(Call c, String password) {
        if (!password.equals(Store.str(c.user(), "password"))) throw new Call.Fail(400, Call.WRONG_PASSWORD, "密码错误");
    }

    /** 6 to 18 characters with no Chinese, and both entries the same. */
    private JsonObject setPassword(JsonObject u, String password, String again) {
        if (again != null && !again.equals(password)) throw new Call.Fail(400, 4000011, "两次输入的密码不一致");
        if (!password.matches("[^\\u4e00-\\u9fa5]{6,18}")) throw new Call.Fail(400, 4000012, "密码需为6-18位，不能包含中文");
        u.addProperty("password", password);
        return StubServer.obj("status", "success", "msg", "OK");
    }

    private void phone() {
        sdk("POST", "voice-codes:send", c -> s.sendCode(c.need("mobile"), c.b("service") == null ? "voice" : c.b("service")));
        // Steps: 1 sends a code to the new phone, 2 checks it and binds the phone.
        sdk("POST", "users:bind-mobile", c -> {
            c.user();
            if (c.qi("step", 1) == 1) return s.sendCode(freePhone(c, c.need("mobile")), "bind_mobile");
            JsonObject ok = s.checkCode(c.b("service_token"), c.b("mobile"), c.need("code"));
            c.user.addProperty("mobile", freePhone(c, Store.str(ok, "mobile")));
            return ok;
        });
        // Steps: 1 and 2 check the old phone; 3 sends a code to the new one, 4 checks it and changes the phone.
        sdk("POST", "users:modify-mobile", c -> {
            String old = Store.str(c.user(), "mobile");
            switch (c.qi("step", 1)) {
                case 1: return s.sendCode(old, "modify_mobile_old");
                case 2: return s.checkCode(c.b("service_token"), old, c.need("code"));
                case 3: {
                    if (!old.equals(s.verifiedPhone(c.need("service_token")))) throw new Call.Fail(400, Call.WRONG_CODE, "验证已失效");
                    return s.sendCode(freePhone(c, c.need("mobile")), "modify_mobile_new");
                }
                default: {
                    JsonObject ok = s.checkCode(c.b("service_token"), c.b("mobile"), c.need("code"));
                    c.user.addProperty("mobile", freePhone(c, Store.str(ok, "mobile")));
                    return ok;
                }
            }
        });
        sdk("POST", "users:bind-id", c -> {
            JsonObject u = c.user();
            String name = c.need("name"), id = c.need("id_card").toUpperCase();
            LocalDate birthday = idBirthday(id);
            if (birthday == null || name.trim().length() < 2) throw new Call.Fail(400, 4000090, "姓名或身份证号有误");
            String gender = (id.charAt(16) - '0') % 2 == 1 ? "male" : "female";
            // seconds since the epoch, as the app reads a birthday: noon in Beijing of that day
            String seconds = String.valueOf(birthday.atTime(12, 0).toEpochSecond(java.time.ZoneOffset.ofHours(8)));
            u.addProperty("real_name", name);
            u.addProperty("id_card", id);
            u.addProperty("gender", gender);
            u.addProperty("birthday", seconds);
            return StubServer.obj("status", "success", "gender", gender, "birthday", seconds);
        });
        sdk("PUT", "users", c -> {
            JsonObject u = c.user();
            for (String f : new String[]{"nickname", "icon", "qq", "gender", "birthday"}) {
                if (c.b(f) != null) {
                    if ((f.equals("gender") || f.equals("birthday")) && !Store.str(u, "id_card").isEmpty()) {
                        throw new Call.Fail(400, 4000091, "实名认证后不能修改性别和生日");
                    }
                    u.addProperty(f, c.b(f));
                }
            }
            return StubServer.userView(u);
        });
    }

    /** The phone, unless another user has bound it. */
    private String freePhone(Call c, String mobile) {
        JsonObject other = store.find("users", "mobile", mobile);
        if (other != null && other != c.user) throw new Call.Fail(400, 4000013, "该手机号已绑定其他账号");
        return mobile;
    }

    /** The birthday of an 18-character id whose check digit is right, else null. */
    static LocalDate idBirthday(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return null;
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weight[i];
        if ("10X98765432".charAt(sum % 11) != id.charAt(17)) return null;
        try {
            LocalDate d = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            return d.isAfter(LocalDate.now()) ? null : d;
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private void account() {
        sdk("POST", "users/delete-check", c -> {
            String id = c.uid();
            boolean selling = !store.where("sell_accounts", a -> id.equals(Store.str(a, "user_id")) && !"cancel".equals(Store.str(a, "status"))).isEmpty();
            boolean paying = !store.where("account_orders", o -> id.equals(Store.str(o, "user_id")) && "unprocessed".equals(Store.str(o, "status"))).isEmpty();
            return StubServer.obj("account_result", !selling, "order_result", !paying);
        });
        sdk("POST", "users/delete-check-password", c -> {
            checkPassword(c, c.need("password"));
            c.user.addProperty("delete_verified_time", store.now());
            return StubServer.ok();
        });
        sdk("POST", "users/delete-check-mobile", c -> {
            String mobile = Store.str(c.user(), "mobile");
            if ("send_code".equals(c.b("action"))) return s.sendCode(mobile, "delete_user");
            s.checkCode(c.b("service_token"), mobile, c.need("code"));
            c.user.addProperty("delete_verified_time", store.now());
            return StubServer.ok();
        });
        sdk("POST", "users/delete", c -> {
            if (Store.num(c.user(), "delete_verified_time") < store.now() - 600) throw new Call.Fail(400, Call.WRONG_CODE, "请先完成身份验证");
            long when = store.now() + DELETE_WAIT;
            c.user.addProperty("delete_time", when);
            s.logout(c.uid());
            return StubServer.obj("delete_date", date(when));
        });
        // Takes back a deletion with the recall token that sign-in handed out, and signs in.
        sdk("POST", "users/cancel-delete", c -> {
            JsonObject u = store.find("users", "recall_token", c.need("token"));
            if (u == null) throw new Call.Fail(400, 4000014, "撤销凭证无效");
            u.remove("delete_time");
            u.remove("recall_token");
            return s.login(u);
        });
    }

    private static String date(long seconds) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd").format(java.time.Instant.ofEpochSecond(seconds).atZone(java.time.ZoneId.systemDefault()));
    }
}
