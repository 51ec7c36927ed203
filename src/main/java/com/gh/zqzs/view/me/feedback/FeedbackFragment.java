package com.gh.zqzs.view.me.feedback;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.base.HostFragment;
import app.binding.FragmentAppbugFeedbackBinding;
import app.model.FeedbackRequest;
import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;
import app.util2.PackageUtils;
import app.util2.ToastUtils;
import com.gh.zqzs.App;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;
import com.gh.zqzs.data.GameBugInfo;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Sends one piece of feedback of the kind chosen in MainFeedBackFragment ("key_id": 0 app fault,
 * 1 app advice, 2 game problem, 3 game use, 4 other), about the game in "key_data" when a game
 * page opened it; the text is required, a contact is optional.
 */
@Route(path = "intent_bug_feedback", container = "toolbar_container")
public final class FeedbackFragment extends HostFragment {
    private static final String[] TYPES = {"app_fault", "app_advise", "game_problem", "game_employ", "other"};
    private static final String[] TITLES = {"应用故障", "功能建议", "游戏问题", "游戏使用", "其他反馈"};

    private FragmentAppbugFeedbackBinding binding;
    private int type;
    private GameBugInfo game;

    @Override
    protected View createLayoutView(ViewGroup container) {
        binding = FragmentAppbugFeedbackBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        type = arguments == null ? 0 : Math.max(0, Math.min(TYPES.length - 1, arguments.getInt("key_id")));
        game = arguments == null ? null : arguments.getParcelable("key_data");
        setTitle(TITLES[type]);
        if (game == null) {
            binding.vpSelectGame.setVisibility(View.GONE);
        } else {
            binding.tvSelectGameName.setText(game.getName());
        }
        binding.btSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        String content = binding.etInput.getText().toString().trim();
        if (content.isEmpty()) {
            ToastUtils.show("请输入反馈内容");
            return;
        }
        FeedbackRequest request = new FeedbackRequest(PackageUtils.getVersionName(), TYPES[type], App.Companion.getChannel(),
                binding.etInputContract.getText().toString().trim(), content, "", new ArrayList<>(),
                game == null ? "" : game.getId(), game == null ? "" : game.getName(),
                game == null ? "" : game.getVersion(), "", game == null ? "" : game.getType());
        binding.btSubmit.setEnabled(false);
        RxJavaExtensionsKt.disposeOnDestroy(ApiClient.instance.getAppService().postSuggest(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
                    @Override
                    public void handleData(ResponseBody data) {
                        ToastUtils.show("提交成功，感谢反馈");
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }

                    @Override
                    public void showError(app.model.NetworkError error) throws org.json.JSONException {
                        super.showError(error);
                        binding.btSubmit.setEnabled(true);
                    }
                }), this);
    }
}
