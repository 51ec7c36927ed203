/*
 * Holds typed references to the views of the comment detail layout: a reply input and send button,
 * a loading view, an included error piece, a list and its refresh wrapper. inflate creates the
 * layout and hands it to bind. bind looks up each required child by id and either returns a
 * binding holding all of them or throws, naming the first id it could not find. getRoot returns
 * the layout's top view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public final class FragmentCommentDetailBinding {

  /**
   * rootView and root are the same RelativeLayout, since bind passes its one cast view for both.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout root;

  public final EditText etReplyInput;

  public final LoadingView pgListLoading;

  public final PieceListErrorBinding pieceListError;

  public final RecyclerView recyclerView;

  public final LinearLayout replyContainer;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView tvSend;

  private FragmentCommentDetailBinding(RelativeLayout rootView,
      RelativeLayout root, EditText etReplyInput,
      LoadingView pgListLoading, PieceListErrorBinding pieceListError,
      RecyclerView recyclerView, LinearLayout replyContainer,
      SwipeRefreshLayout swipeRefresh, TextView tvSend) {
    this.rootView = rootView;
    this.root = root;
    this.etReplyInput = etReplyInput;
    this.pgListLoading = pgListLoading;
    this.pieceListError = pieceListError;
    this.recyclerView = recyclerView;
    this.replyContainer = replyContainer;
    this.swipeRefresh = swipeRefresh;
    this.tvSend = tvSend;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentCommentDetailBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  public static FragmentCommentDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added by hand, so root stays the inflated
    // layout; inflating with attach true would return the parent instead. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCommentDetailBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the view that was missing, and
    // control leaves the labelled block for the error path below.
    missingId: {
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.et_reply_input;
      EditText etReplyInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.et_reply_input);
      if (etReplyInput == null) {
        break missingId;
      }

      id = R.id.pg_list_loading;
      LoadingView pgListLoading = (LoadingView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.pg_list_loading);
      if (pgListLoading == null) {
        break missingId;
      }

      id = R.id.piece_list_error;
      View pieceListError = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.piece_list_error);
      if (pieceListError == null) {
        break missingId;
      }
      // The included error layout gets its own binding from its root view, which must be found
      // first.
      PieceListErrorBinding binding_pieceListError = PieceListErrorBinding.bind(pieceListError);

      id = R.id.recyclerview;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.recyclerview);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reply_container;
      LinearLayout replyContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.reply_container);
      if (replyContainer == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.swiperefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_send);
      if (tvSend == null) {
        break missingId;
      }

      return new FragmentCommentDetailBinding((RelativeLayout) rootView, root, etReplyInput,
          pgListLoading, binding_pieceListError, recyclerView, replyContainer, swipeRefresh, tvSend
      );
    }
    // For example, if recyclerview is absent, the message ends with that id's full resource name
    // as getResourceName returns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
