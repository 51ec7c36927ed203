/*
 * Account and security screen: it shows the signed-in user's profile rows and, for each row
 * tapped, opens a dialog or another screen. onCreate obtains an AccountViewModel and subscribes to
 * its user, upload-progress, code-result and refresh streams. Dialogs send edits to the view
 * model, and results return through those observers, which rebind rows, update upload progress or
 * drive the phone-binding dialog. The loadingDialog field is shared by two observers, and
 * bindPhoneDialog holds the latest phone dialog so results can reach it.
 */
package com.gh.zqzs.view.me.personalcenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.data.User;
import com.google.gson.Gson;

import app.account.AccountViewModel;
import app.account.PersonalInfoDialog;
import app.account.ProfileField;
import app.account.verify.LoginMethodType;
import app.base.HostFragment;
import app.binding.FragmentPersonalCenterBinding;
import app.clipboard.ClipboardHelper;
import app.dialog.BaseDialogBuilder;
import app.dialog.CommonDialog;
import app.dialog.DatePickerDialog;
import app.dialog.MessageDialog;
import app.dialog.SingleSelectDialog;
import app.model.Login;
import app.base.BackPressHandler;
import app.resource.Resource;
import app.ui.input.LengthLimitFilter;
import app.ui.input.ReplaceRegexFilter;
import user.UserManager;
import app.util2.AppIntents;
import app.util2.CommonExtensionsKt;
import app.util2.DialogHelper;
import app.util2.EventTracker;
import app.util2.ImageLoader;
import app.util2.KeyboardHelper;
import app.util2.PhotoSelector;
import app.util2.SpHelper;
import app.util2.StringUtils;
import app.util2.TimeFormatter;
import app.util2.ToastUtils;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/*
 * 用户设置页面
 */
@Route(path = "intent_personal_center", container = "toolbar_container", needLogin = true)
public final class PersonalCenterFragment extends HostFragment implements PhotoSelector.OnImageReadyListener, BackPressHandler, View.OnClickListener {

    /**
     * Set in createLayoutView. Every row update goes through it, so bindUser and the click
     * handlers need the view to exist.
     */
    private FragmentPersonalCenterBinding binding;
    /**
     * Created lazily by openAvatarPicker or onActivityResult, and reused afterwards.
     */
    private PhotoSelector avatarPicker; // 头像上传
    private AccountViewModel viewModel;
    /**
     * Replaced on every showBindPhoneDialog call. The code-result observer always acts on
     * whichever instance is stored here at that moment.
     */
    private PersonalInfoDialog bindPhoneDialog; // 绑定手机弹窗
    /**
     * Shared by UserObserver and PhoneBindObserver. A LOADING state stores a new processing dialog
     * here, and SUCCESS or ERROR dismisses it and clears the field.
     */
    private Dialog loadingDialog; // 加载圈
    /**
     * Owned by AvatarProgressObserver, which opens it on LOADING and clears it at 100 percent or
     * on ERROR.
     */
    private Dialog progressDialog; // 上传进度弹窗

    /**
     * Static accessor that lets the separate action classes in this package reach the private view
     * model. It returns whatever onCreate stored, so it is null before onCreate runs.
     */
    public static final AccountViewModel getViewModel(PersonalCenterFragment fragment) {
        return fragment.viewModel;
    }

    /**
     * Fills every profile row from the given user. An empty QQ or birthday shows a prompt label
     * instead. A formatted birthday comes from the view model.
     */
    private void bindUser(User user) {
        binding.accountNameText.setText(user.getUsername());
        binding.nicknameText.setText(user.getNickname());
        ImageLoader.loadImage(getContext(), user.getIcon(), binding.avatarImage);
        binding.genderText.setText(viewModel.genderToText(user.getGender()));
        binding.qqText.setText(user.getQq().length() > 0 ? user.getQq() : "添加QQ号");
        binding.birthdayText.setText(user.getBirthday().length() > 0 ? viewModel.formatBirthday(user.getBirthday()) : "点击设置");

        String phone;
        // A bound mobile is shown masked, with its arrow hidden. Example: an empty mobile gives
        // the bind-now label with the arrow visible.
        if (user.getMobile().length() > 0) {
            binding.phoneArrow.setVisibility(View.GONE);
            phone = StringUtils.maskMiddle(user.getMobile());
        } else {
            binding.phoneArrow.setVisibility(View.VISIBLE);
            phone = "立即绑定";
        }
        binding.phoneText.setText(phone);
        String realName;
        // Any non-empty ID card marks the row as verified and hides the arrow. This same value
        // also locks gender and birthday editing.
        if (user.getId_card().length() > 0) {
            binding.realNameArrow.setVisibility(View.GONE);
            realName = "已实名认证";
        } else {
            binding.realNameArrow.setVisibility(View.VISIBLE);
            realName = "立即认证";
        }
        binding.realNameText.setText(realName);
        String password;
        // The password row reads needPassword from UserManager's current user, not from the user
        // passed in.
        if (UserManager.INSTANCE.getUser().getNeedPassword()) {
            password = "设置密码";
            binding.passwordArrow.setVisibility(View.VISIBLE);
        } else {
            password = "点击修改";
            binding.passwordArrow.setVisibility(View.GONE);
        }
        binding.passwordText.setText(password);
    }

    /**
     * Gender may only be changed while no ID card is stored. Otherwise only a warning toast is
     * shown.
     */
    private void showGenderDialog() {
        // 未实名认证时才可修改
        if (UserManager.INSTANCE.getUser().getId_card().length() == 0) {
            // One holder shared by the picker init, which writes it, and the submit action, which
            // reads it. It starts null.
            Ref.ObjectRef<String> gender = new Ref.ObjectRef<>();
            CommonDialog builder = new CommonDialog()
                    .setTitle(CommonExtensionsKt.getString(App.Companion, R.string.dialog_select_gender_set_gender))
                    .setCustomLayout(R.layout.dialog_select_gender)
                    .setPositiveButton(CommonExtensionsKt.getString(App.Companion, R.string.dialog_common_ng_btn_positive), new PersonalCenterFragment$GenderSubmitAction(gender, this))
                    .setOnViewCreatedListener(new PersonalCenterFragment$GenderPickerInit(gender))
                    .setCancelable(false, false);
            // Without a context, as after detach, the dialog is built but never shown.
            Context context = getContext();
            if (context == null) {
                return;
            }
            Dialog dialog = builder.createDialog(context);

            if (dialog != null) {
                dialog.show();
            }
        } else {
            ToastUtils.showWarningToast(CommonExtensionsKt.getString(App.Companion, R.string.dialog_select_gender_toast_can_not_modify));
        }
    }

    /**
     * Confirming starts photo picking through AvatarPickAction; cancelling only records an event.
     */
    private void showAvatarDialog() {
        MessageDialog dialog = MessageDialog.Companion.createBuilder()
                .setTitle(CommonExtensionsKt.getString(App.Companion, R.string.dialog_select_image_set_avatar))
                .setMessage(CommonExtensionsKt.getString(App.Companion, R.string.dialog_select_image_choose_from_phone_album))
                .setNegativeButton(CommonExtensionsKt.getString(App.Companion, R.string.dialog_common_ng_btn_negative),
                        PersonalCenterFragment$AvatarCancelAction.INSTANCE
                )
                .setPositiveButton(CommonExtensionsKt.getString(App.Companion, R.string.dialog_common_ng_btn_positive), new AvatarPickAction());
        Context context = getContext();
        if (context == null) {
            return;
        }
        dialog.show(context);
    }

    private void showNicknameDialog() {
        // The nickname field allows at most 8 characters. The second filter is built from a
        // pattern matching any character other than lowercase letters, digits and the range U+4E00
        // to U+9FA5.
        InputFilter lengthFilter = new InputFilter.LengthFilter(8);
        Pattern culQqPattern = Pattern.compile("[^a-z0-9\u4E00-\u9FA5]");
        InputFilter cullQQFilter = new ReplaceRegexFilter(culQqPattern);

        BaseDialogBuilder dialog = ((BaseDialogBuilder.InputDialogBuilder) BaseDialogBuilder.Factory.createInputDialog(CommonExtensionsKt.getString(App.Companion, R.string.dialog_edit_personal_info_set_nickname))
                .setInput(null, CommonExtensionsKt.getString(App.Companion, R.string.dialog_edit_personal_info_11),
                        CollectionsKt.listOf(lengthFilter, cullQQFilter))
                .setNegativeButton(CommonExtensionsKt.getString(App.Companion, R.string.dialog_common_ng_btn_negative), new NicknameCancelAction()))
                .setPositiveButton(CommonExtensionsKt.getString(App.Companion, R.string.dialog_edit_personal_info_btn_confirm), new NicknameConfirmAction());
        Context context = getContext();
        if (context == null) {
            return;
        }
        dialog.show(context);
    }

    private void showQqDialog() {
        // The QQ field allows at most 11 characters. Its second filter uses a pattern matching any
        // non-digit.
        InputFilter lengthFilter = new InputFilter.LengthFilter(11);
        Pattern culQqPattern = Pattern.compile("[^0-9]");
        InputFilter cullQQFilter = new ReplaceRegexFilter(culQqPattern);
        BaseDialogBuilder dialog = ((BaseDialogBuilder.InputDialogBuilder) BaseDialogBuilder.Factory.createInputDialog(CommonExtensionsKt.getString(App.Companion, R.string.dialog_edit_personal_info_set_qq))
                .setInput(null, CommonExtensionsKt.getString(App.Companion, R.string.dialog_edit_personal_info_hint_input_qq),
                        CollectionsKt.listOf(lengthFilter, cullQQFilter))
                .setNegativeButton(CommonExtensionsKt.getString(App.Companion, R.string.dialog_common_ng_btn_negative), new QqCancelAction()))
                .setPositiveButton(CommonExtensionsKt.getString(App.Companion, R.string.dialog_edit_personal_info_btn_confirm), new QqConfirmAction());
        Context context = getContext();
        if (context == null) {
            return;
        }
        dialog.show(context);
    }


    /**
     * Creates the selector on first use with this fragment as listener, so the chosen image
     * arrives in onImageReady.
     */
    private void openAvatarPicker() {
        if (avatarPicker == null) {
            avatarPicker = new PhotoSelector(getActivity(), this, true);
        }

        avatarPicker.pickImage();
    }

    /**
     * Follows the same ID-card rule as gender. The picker starts at the stored birthday as
     * formatted by the view model, or at a fixed default when none is stored.
     */
    private void showBirthdayDialog() {
        // 未实名认证时才可修改
        if (UserManager.INSTANCE.getUser().getId_card().length() == 0) {
            // 获取当前的生日
            String birthday = UserManager.INSTANCE.getUser().getBirthday().length() > 0 ?
                    viewModel.formatBirthday(UserManager.INSTANCE.getUser().getBirthday()) : "1995-7-16";
            DatePickerDialog dialog = DatePickerDialog.Companion.create(R.string.dialog_select_birthday_set_birthday)
                    .setDefaultDate(birthday)
                    .withNegativeButton(0, PersonalCenterFragment$BirthdayCancelAction.INSTANCE)
                    .setPositiveButton(R.string.dialog_select_birthday_btn_confirm, new BirthdayConfirmAction());
            Context context = getContext();
            if (context == null) {
                return;
            }
            dialog.show(context);
        } else {
            ToastUtils.showWarningToast(CommonExtensionsKt.getString(App.Companion, R.string.dialog_select_birthday_toast_can_not_modify));
        }
    }

    /**
     * With a non-blank mobile, the user chooses between two ways in PasswordWayAction. With none,
     * the modify-password screen opens directly with false.
     */
    private void showPasswordModifyDialog() {
        if (!StringsKt.isBlank(UserManager.INSTANCE.getUser().getMobile())) {
            SingleSelectDialog dialog = SingleSelectDialog.Companion.create(R.string.dialog_select_modify_password_way_modification_method)
                    .setItemResIds(R.string.dialog_select_modify_password_way_modify_with_phone,
                            R.string.dialog_select_modify_password_way_modify_with_current_password)
                    .setPositiveButton(0, new PasswordWayAction());

            Context context = getContext();
            if (context == null) {
                return;
            }
            dialog.show(context);

        } else {
            // 未绑定手机
            AppIntents.openModifyPassword(getContext(), false);
        }
    }

    /**
     * Builds the phone dialog in one of three modes. With modify true, the title and hint ask for
     * a new number and no event is recorded. With no phone, the plain bind title is used. With an
     * existing phone, the title asks to verify the old number. The same two flags go to all three
     * callbacks.
     */
    private void showBindPhoneDialog(boolean modify) {
        boolean noPhone = StringsKt.isBlank(UserManager.INSTANCE.getUser().getMobile());
        String title = "绑定手机";
        if (modify) {
            title = "换绑新手机号";
        } else if (noPhone) {
            EventTracker.track("personal_center_click", "绑定手机", "绑定手机");
        } else {
            EventTracker.track("personal_center_click", "绑定手机", "修改绑定");
            title = "验证旧手机号";
        }
        String hint = modify ? "请输入新手机号" : "请输入当前手机号";
        // The field is assigned before the context check, so it holds this dialog even when it is
        // never shown.
        bindPhoneDialog = new PersonalInfoDialog()
                .setTitle(title)
                .setHint(hint)
                .setNegativeButton(CommonExtensionsKt.getString(App.Companion, R.string.dialog_common_ng_btn_negative), new PersonalCenterFragment$BindPhoneCancelAction(modify, noPhone))
                .setPositiveButton(new PersonalCenterFragment$BindPhoneConfirmAction(modify, noPhone, this))
                .setOnSendSms(new PersonalCenterFragment$SendCodeAction(noPhone, modify, this));

        // Only in the verify-old-number mode does the dialog get a next button and a hidden phone
        // field.
        if (!modify && !noPhone && bindPhoneDialog != null) {
            bindPhoneDialog.setPositiveText("下一步");
            bindPhoneDialog.setPhoneHidden(true);
        }

        if (bindPhoneDialog != null) {
            Context context = getContext();
            if (context == null) {
                return;
            }
            bindPhoneDialog.show(context);
        }
    }

    /**
     * Both password fields get the same filter list: a filter built from the U+4E00 to U+9FA5
     * pattern, and an 18-character limit that calls PasswordTooLongAction when hit.
     */
    private void showSetPasswordDialog() {
        Pattern culCHPattern = Pattern.compile("[\u4E00-\u9FA5]");
        InputFilter cullCHFilter = new ReplaceRegexFilter(culCHPattern);
        InputFilter maxLengthFilter = new LengthLimitFilter(18, PersonalCenterFragment$PasswordTooLongAction.INSTANCE);
        List<InputFilter> filterList = CollectionsKt.listOf(cullCHFilter, maxLengthFilter);

        BaseDialogBuilder dialog = ((BaseDialogBuilder.TwoInputDialogBuilder) BaseDialogBuilder.Factory
                .createTwoInputDialog(CommonExtensionsKt.getString(App.Companion, R.string.dialog_edit_personal_info_modify_password_title))
                .setInput(null, CommonExtensionsKt.getString(App.Companion, R.string.dialog_edit_personal_info_modify_password_hint_password), filterList)
                .setSecondInput(null, CommonExtensionsKt.getString(App.Companion, R.string.dialog_edit_personal_info_modify_password_hint_password_again), filterList)
                .setNegativeButton(CommonExtensionsKt.getString(App.Companion, R.string.dialog_common_ng_btn_negative), new PasswordCancelAction()))
                .setPositiveButton(CommonExtensionsKt.getString(App.Companion, R.string.dialog_edit_personal_info_btn_confirm), new PasswordConfirmAction());
        Context context = getContext();
        if (context == null) {
            return;
        }
        dialog.show(context);
    }


    @Override
    protected View createLayoutView(ViewGroup container) {
        // Inflated without attaching to the container; the root is handed back for the host to
        // place.
        binding = FragmentPersonalCenterBinding.inflate(getLayoutInflater(), container, false);

        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment through ViewModelProvider, so all dialogs and observers here
        // share one AccountViewModel instance.
        viewModel = new ViewModelProvider(this).get(AccountViewModel.class);

        // All observers use the fragment itself as lifecycle owner and are registered once, in
        // onCreate.
        CommonExtensionsKt.observeNonNull(viewModel.getUserLiveData(),
                this, new UserObserver());

        CommonExtensionsKt.observeNonNull(viewModel.getProgressLiveData(), this, new AvatarProgressObserver());

        CommonExtensionsKt.observeNonNull(viewModel.getCodeResultLiveData(), this, new PhoneBindObserver());

        // Any refresh value, true or false, finishes the host activity.
        viewModel.getRefreshLiveData().observe(this,
                aBoolean -> finishActivity(this, aBoolean));

        // Callers can pass this boolean argument to open the bind dialog at once, in non-modify
        // mode. The key must match exactly as written here, and a missing key counts as false.
        if (getArguments() != null &&
                getArguments().getBoolean("show_bind_phonen_dialog", false)) {
            showBindPhoneDialog(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("账号与安全");
        refreshHost();
        // Rows first come from UserManager's current user; later changes arrive through
        // UserObserver.
        bindUser(UserManager.INSTANCE.getUser());

        binding.accountNameItem.setOnClickListener(this);
        // When App reports first launch, every profile row here is hidden. Only the logout button
        // and the delete row stay visible.
        binding.accountNameItem.setVisibility(App.Companion.getFirstLaunch() ? View.GONE : View.VISIBLE);

        binding.nickNameItem.setOnClickListener(this);
        binding.nickNameItem.setVisibility(App.Companion.getFirstLaunch() ? View.GONE : View.VISIBLE);

        binding.userIconItem.setOnClickListener(this);
        binding.userIconItem.setVisibility(App.Companion.getFirstLaunch() ? View.GONE : View.VISIBLE);

        binding.userGenderItem.setOnClickListener(this);
        binding.userGenderItem.setVisibility(App.Companion.getFirstLaunch() ? View.GONE : View.VISIBLE);

        binding.birthdayItem.setOnClickListener(this);
        binding.birthdayItem.setVisibility(App.Companion.getFirstLaunch() ? View.GONE : View.VISIBLE);

        binding.qqItem.setOnClickListener(this);
        binding.qqItem.setVisibility(App.Companion.getFirstLaunch() ? View.GONE : View.VISIBLE);

        binding.phoneNumberItem.setOnClickListener(this);
        binding.phoneNumberItem.setVisibility(App.Companion.getFirstLaunch() ? View.GONE : View.VISIBLE);

        binding.realNameItem.setOnClickListener(this);
        binding.realNameItem.setVisibility(App.Companion.getFirstLaunch() ? View.GONE : View.VISIBLE);

        binding.passwordItem.setOnClickListener(this);
        binding.passwordItem.setVisibility(App.Companion.getFirstLaunch() ? View.GONE : View.VISIBLE);

        binding.logoutButton.setOnClickListener(this);
        binding.userDeleteItem.setOnClickListener(this);
    }

    @Override
    public boolean onBackPressed() {
        EventTracker.track("personal_center_click", "返回icon");
        return false;
    }

    /**
     * Files of 1024 × 1024 = 1,048,576 bytes or more are first passed to compressImage, when the
     * picker exists. Both branches then upload the same path. Example: a 2,000,000-byte image is
     * compressed, while a 500,000-byte one is uploaded directly.
     */
    @Override
    public void onImageReady(File outputFile, Uri originUri) {
        String path = outputFile.getAbsolutePath();
        // 如果文件太大，就压缩
        if (outputFile.length() >= 1024 * 1024) {
            if (avatarPicker != null)
                avatarPicker.compressImage(path, 1024, 1024);
            viewModel.uploadAvatar(path);
        } else {
            viewModel.uploadAvatar(path);
        }
    }


    /**
     * The picker is created here too if missing, so the result is always forwarded to a selector
     * whose listener is this fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (avatarPicker == null) {
            avatarPicker = new PhotoSelector(getActivity(), this, true);
        }

        if (avatarPicker != null)
            avatarPicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Dispatches each tap by view id. Most branches also record a click event after starting
        // their action.
        switch (v.getId()) {
            case R.id.account_name_item:
                // The toast appears only when the copy helper reports success.
                if (ClipboardHelper.copyToClipboard(v.getContext(), binding.accountNameText.getText().toString())) {
                    ToastUtils.showToast("星河账号已复制");
                }
                break;
            case R.id.nick_name_item:
                // When the user info flags a nickname restriction, only a toast is shown. The
                // click event is recorded either way; the avatar row below works the same.
                if (UserManager.INSTANCE.getUserInfo().getResetNickname()) {
                    ToastUtils.showToast("您被限制修改昵称");
                } else
                    showNicknameDialog();
                EventTracker.track("personal_center_click", "昵称", "昵称");
                break;
            case R.id.user_icon_item:
                if (UserManager.INSTANCE.getUserInfo().getResetAvatar()) {
                    ToastUtils.showToast("您被限制修改头像");
                } else
                    showAvatarDialog();
                EventTracker.track("personal_center_click", "头像", "头像");
                break;
            case R.id.user_gender_item:
                showGenderDialog();
                EventTracker.track("personal_center_click", "性别", "性别");
                break;
            case R.id.birthday_item:
                showBirthdayDialog();
                EventTracker.track("personal_center_click", "生日", "生日");
                break;
            case R.id.qq_item:
                showQqDialog();
                EventTracker.track("personal_center_click", "QQ", "QQ");
                break;
            // Always opens in non-modify mode. The new-number mode is reached only through code 12
            // in PhoneBindObserver.
            case R.id.phone_number_item:
                showBindPhoneDialog(false);
                break;
            case R.id.real_name_item:
                AppIntents.openRealNameAuth(getContext());
                EventTracker.track("personal_center_click", "实名认证", "实名认证");
                break;
            case R.id.password_item:
                // Accounts that still need a password get the two-field set dialog; the others go
                // to the modify flow.
                if (UserManager.INSTANCE.getUser().getNeedPassword()) {
                    EventTracker.track("personal_center_click", "登录密码", "设置密码");
                    showSetPasswordDialog();
                } else {
                    EventTracker.track("personal_center_click", "登录密码", "点击修改");
                    showPasswordModifyDialog();
                }
                break;
            case R.id.logout_btn: {
                MessageDialog dialog = MessageDialog.Companion.createBuilder()
                        .setTitle(R.string.fragment_personal_center_logout_title)
                        .setMessage(R.string.fragment_personal_center_logout_message)
                        .setPositiveButton(R.string.dialog_common_ng_btn_positive, () -> {
                            // Confirming requests fetchUserInfo first and then calls
                            // UserManager.logout.
                            viewModel.fetchUserInfo();
                            UserManager.INSTANCE.logout();
                            return Unit.INSTANCE;
                        });
                Context context = getContext();
                if (context == null) {
                    // This early return also skips the logout click event.
                    return;
                }
                dialog.show(context);

                EventTracker.track("personal_center_click", "退出登录");
                break;
            }
            case R.id.user_delete_item:
                AppIntents.openDeleteAccount(getContext());
                break;
        }
    }

    /*
      用户信息更新
     */
    private class UserObserver implements Function1<Resource<User>, Unit> {

        /**
         * SUCCESS dismisses the loading dialog and rebinds every row from the returned user; ERROR
         * only dismisses it.
         */
        @Override
        public Unit invoke(Resource<User> it) {
            switch (it.status) {
                case LOADING: {
                    loadingDialog = DialogHelper.showProcessingDialog(requireContext());
                    break;
                }
                case SUCCESS: {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    loadingDialog = null;
                    bindUser(it.data);
                    break;
                }

                case ERROR: {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    loadingDialog = null;
                    break;
                }
            }
            return Unit.INSTANCE;
        }
    }

    /*
      头像上传进度
     */
    private class AvatarProgressObserver implements Function1<Resource<Integer>, Unit> {
        /**
         * LOADING opens the upload dialog. SUCCESS carries a percentage: 100 or more closes the
         * dialog, and lower values update its text, so 42 shows "正在上传头像42%". ERROR closes it.
         */
        @Override
        public Unit invoke(Resource<Integer> it) {
            switch (it.status) {
                case LOADING: {
                    progressDialog = DialogHelper.showUploadImageDialog(requireContext(), null);
                    break;
                }
                case SUCCESS: {
                    if (it.data >= 100) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                    } else {
                        if (progressDialog != null) {
                            // The text view is looked up on each update and skipped if absent, so
                            // a dialog without it simply shows no percentage.
                            TextView tvProgress = progressDialog.findViewById(R.id.tv_progress);
                            if (tvProgress != null) {
                                tvProgress.setText("正在上传头像" + it.data + "%");
                            }
                        }
                    }
                    break;
                }
                case ERROR: {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    progressDialog = null;
                    break;
                }
            }
            return Unit.INSTANCE;
        }
    }

    /*
      手机号修改结果
     */
    private class PhoneBindObserver implements Function1<Resource<Pair<Integer, String>>, Unit> {
        /**
         * The first value of the pair chooses the next step. Codes 1, 11 and 13 tell the phone
         * dialog the code was accepted. Codes 2 and 14 close it and store the second value as the
         * new mobile. Code 12 closes it and reopens it in new-number mode. Any other code only
         * closes the loading dialog.
         */
        @Override
        public Unit invoke(Resource<Pair<Integer, String>> it) {
            switch (it.status) {
                case LOADING: {
                    loadingDialog = DialogHelper.showProcessingDialog(requireContext());
                    break;
                }
                case SUCCESS: {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    loadingDialog = null;

                    Pair<Integer, String> data = it.data;
                    switch (data.getFirst()) {
                        case 1:
                        case 11:
                        case 13: {
                            if (bindPhoneDialog != null) {
                                bindPhoneDialog.notifyVerifyResult(true);
                            }
                            break;
                        }
                        case 2:
                        case 14: {
                            if (bindPhoneDialog != null) {
                                bindPhoneDialog.dismiss();
                            }
                            // The new mobile is written to the in-memory user and into the stored
                            // login JSON read from key_user. That login is then saved again with
                            // TOKEN as method, so both copies hold the same number.
                            UserManager.INSTANCE.getUser().setMobile(data.getSecond());
                            Login login =
                                    new Gson().fromJson(SpHelper.getString("key_user"), Login.class);
                            login.getUser().setMobile(data.getSecond());
                            UserManager.INSTANCE.saveLogin(login, LoginMethodType.TOKEN);
                            // Posting the updated user makes UserObserver rebind the rows, so the
                            // phone row shows the new number masked.
                            viewModel.getUserLiveData().setValue(Resource.success(UserManager.INSTANCE.getUser()));
                            break;
                        }
                        case 12: {
                            if (bindPhoneDialog != null) {
                                bindPhoneDialog.dismiss();
                            }
                            // The new dialog replaces bindPhoneDialog, so later results go to the
                            // new-number dialog.
                            showBindPhoneDialog(true);
                            break;
                        }
                    }
                    break;
                }

                case ERROR: {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    loadingDialog = null;
                    // A failed request reaches the phone dialog as a false verify result, after
                    // the loading dialog is closed.
                    if (bindPhoneDialog != null) {
                        bindPhoneDialog.notifyVerifyResult(false);
                    }
                    break;
                }
            }
            return Unit.INSTANCE;
        }
    }

    /*
      收到刷新通知后关闭页面
     */
    private static void finishActivity(PersonalCenterFragment fragment, Object it) {
        // Finishes only while still attached to an activity; the refresh value itself is ignored.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }

    }

    /*
      头像修改
     */
    private class AvatarPickAction implements Function0<Unit> {
        /**
         * Records the album choice, then opens the picker; the image comes back through
         * onImageReady.
         */
        @Override
        public Unit invoke() {
            EventTracker.track("personal_center_click", "头像", "头像_从手机相册中选择");
            openAvatarPicker();
            return Unit.INSTANCE;
        }
    }

    /*
      昵称修改
     */
    private class NicknameConfirmAction implements Function2<CommonDialog, String, Unit> {
        /**
         * The click event is recorded before validation. Empty text, or text equal to the current
         * nickname, shows a toast and keeps the dialog open. Otherwise the dialog closes and a
         * NICK_NAME update is sent.
         */
        @Override
        public Unit invoke(CommonDialog dialog, String inputText) {
            EventTracker.track("personal_center_click", "昵称", "昵称_修改");
            if (inputText.length() == 0) {
                ToastUtils.showToast(CommonExtensionsKt.getString(App.Companion, R.string.dialog_edit_personal_info_toast_nickname_can_not_be_empty));
            } else if (inputText.equals(UserManager.INSTANCE.getUser().getNickname())) {
                ToastUtils.showToast(CommonExtensionsKt.getString(App.Companion, R.string.dialog_edit_personal_info_toast_nickname_no_change));
            } else {
                dialog.dismissDialog();
                viewModel.updateProfileField(
                        new Pair<>(ProfileField.NICK_NAME, inputText));

            }
            return Unit.INSTANCE;
        }
    }

    /*
      昵称取消
     */
    private class NicknameCancelAction implements Function0<Unit> {
        /**
         * Records the cancel, then hides the keyboard only while an activity is attached.
         */
        @Override
        public Unit invoke() {
            EventTracker.track("personal_center_click", "昵称", "昵称_取消");
            KeyboardHelper.Hider hider = KeyboardHelper.INSTANCE;
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return Unit.INSTANCE;
            }
            hider.hideKeyboard(activity);
            return Unit.INSTANCE;
        }
    }

    /*
      QQ号修改
     */
    private class QqConfirmAction implements Function2<CommonDialog, String, Unit> {
        /**
         * Any length under 6 is rejected, which includes empty input. Example: 12345 is refused
         * and 123456 is sent as QQ. The input filter already caps length at 11.
         */
        @Override
        public Unit invoke(CommonDialog dialog, String inputText) {
            EventTracker.track("personal_center_click", "QQ", "QQ_确定修改");

            if (inputText.length() == 0 || inputText.length() < 6)
                ToastUtils.showToast(CommonExtensionsKt.getString(App.Companion, R.string.dialog_edit_personal_info_toast_qq_invalid_format));
            else {
                dialog.dismissDialog();
                viewModel.updateProfileField(
                        new Pair<>(ProfileField.QQ, inputText));
            }
            return Unit.INSTANCE;
        }
    }

    /*
      QQ号修改取消
     */
    private class QqCancelAction implements Function0<Unit> {
        /**
         * Same as the nickname cancel: it records the event and hides the keyboard when attached.
         */
        @Override
        public Unit invoke() {
            EventTracker.track("personal_center_click", "QQ", "QQ_取消");
            KeyboardHelper.Hider hider = KeyboardHelper.INSTANCE;
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return Unit.INSTANCE;
            }
            hider.hideKeyboard(activity);
            return Unit.INSTANCE;
        }
    }

    /*
      生日修改
     */
    private class BirthdayConfirmAction implements Function4<CommonDialog, String, String, String, Unit> {
        /**
         * No checks are made here. The picker's year, month and day strings go through
         * TimeFormatter, and the string it returns is sent as BIRTHDAY before the dialog closes.
         */
        @Override
        public Unit invoke(CommonDialog dialog, String year, String month, String day) {
            EventTracker.track("personal_center_click", "生日", "生日_确定修改");
            String birthday = TimeFormatter.INSTANCE.dateToTimestamp(year, month, day);
            viewModel.updateProfileField(
                    new Pair<>(ProfileField.BIRTHDAY, birthday)
            );

            dialog.dismissDialog();
            return Unit.INSTANCE;
        }
    }

    /*
      修改密码
     */
    private class PasswordWayAction implements Function2<CommonDialog, Integer, Unit> {
        /**
         * The index follows the order of the two items given at creation: 0 opens the modify
         * screen with true, and 1 opens it with false. Any other index keeps the dialog open and
         * shows a toast.
         */
        @Override
        public Unit invoke(CommonDialog dialog, Integer which) {
            switch (which.intValue()) {
                case 0:
                    AppIntents.openModifyPassword(getContext(), true);
                    dialog.dismissDialog();
                    break;
                case 1:
                    AppIntents.openModifyPassword(getContext(), false);
                    dialog.dismissDialog();
                    break;
                default:
                    ToastUtils.showToast(CommonExtensionsKt.getString(App.Companion, R.string.dialog_select_modify_password_way_toast_invalid_select));
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Checks run in order: first field empty, second field empty, mismatch, then length under 6.
     * Example: abc12 typed twice gives the too-short toast, while abc123 twice calls
     * setNewPassword and closes the dialog. The 18-character upper limit is enforced by the input
     * filter.
     */
    private class PasswordConfirmAction implements Function3<CommonDialog, String, String, Unit> {
        @Override
        public Unit invoke(CommonDialog dialog, String inputText1, String inputText2) {
            if (inputText1.length() == 0) {
                ToastUtils.showToast(CommonExtensionsKt.getString(App.Companion, R.string.dialog_edit_personal_info_modify_password_hint_password));
            } else if (inputText2.length() == 0) {
                ToastUtils.showToast(CommonExtensionsKt.getString(App.Companion, R.string.dialog_edit_personal_info_modify_password_hint_password_again));
            } else if (!inputText1.equals(inputText2)) {
                ToastUtils.showToast(CommonExtensionsKt.getString(App.Companion, R.string.dialog_edit_personal_info_toast_password_repeat_error));
            } else if (inputText1.length() < 6) {
                ToastUtils.showToast(CommonExtensionsKt.getString(App.Companion, R.string.dialog_edit_personal_info_toast_password_length_too_short));
            } else {
                viewModel.setNewPassword(inputText1);
                dialog.dismissDialog();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Only hides the keyboard, with no click event, unlike the nickname and QQ cancel actions.
     */
    private class PasswordCancelAction implements Function0<Unit> {
        @Override
        public Unit invoke() {
            KeyboardHelper.Hider hider = KeyboardHelper.INSTANCE;
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return Unit.INSTANCE;
            }
            hider.hideKeyboard(activity);
            return Unit.INSTANCE;
        }
    }


}
