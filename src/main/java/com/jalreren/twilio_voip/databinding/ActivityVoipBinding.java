/*
 * Holds typed references, in fifteen public final fields, to views of the activity_voip layout, so
 * callers avoid repeated findViewById lookups. Callers get an instance from inflate, which builds
 * the tree from that layout and hands it to bind, or from bind directly on an existing tree. bind
 * looks up each required child by ID in a fixed order and calls the private constructor only when
 * every lookup succeeds. The first view it cannot find ends the lookups with a
 * NullPointerException naming that ID.
 */
package com.jalreren.twilio_voip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalreren.twilio_voip.R;
import com.twilio.video.VideoView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityVoipBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also assigns this same object to coordinatorRoot, so both fields
   * point at one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnFlipCamera;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final CircleImageView civProfile;

  /**
   * Not found by ID: bind casts the root itself, so this is the layout's top-level
   * CoordinatorLayout rather than a child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final FloatingActionButton fabCallAnswer;

  @NonNull
  public final FloatingActionButton fabCallHangup;

  @NonNull
  public final FloatingActionButton fabCameraOnOff;

  @NonNull
  public final FloatingActionButton fabMicOnOff;

  @NonNull
  public final FloatingActionButton fabSpeaker;

  @NonNull
  public final LinearLayout linerLayoutActionGroup;

  @NonNull
  public final LinearLayout linerLayoutProfileGroup;

  @NonNull
  public final VideoView primaryVideoView;

  @NonNull
  public final VideoView secondaryVideoView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityVoipBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnFlipCamera, @NonNull Chronometer chronometer,
      @NonNull CircleImageView civProfile, @NonNull CoordinatorLayout coordinatorRoot,
      @NonNull FloatingActionButton fabCallAnswer, @NonNull FloatingActionButton fabCallHangup,
      @NonNull FloatingActionButton fabCameraOnOff, @NonNull FloatingActionButton fabMicOnOff,
      @NonNull FloatingActionButton fabSpeaker, @NonNull LinearLayout linerLayoutActionGroup,
      @NonNull LinearLayout linerLayoutProfileGroup, @NonNull VideoView primaryVideoView,
      @NonNull VideoView secondaryVideoView, @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnFlipCamera = btnFlipCamera;
    this.chronometer = chronometer;
    this.civProfile = civProfile;
    this.coordinatorRoot = coordinatorRoot;
    this.fabCallAnswer = fabCallAnswer;
    this.fabCallHangup = fabCallHangup;
    this.fabCameraOnOff = fabCameraOnOff;
    this.fabMicOnOff = fabMicOnOff;
    this.fabSpeaker = fabSpeaker;
    this.linerLayoutActionGroup = linerLayoutActionGroup;
    this.linerLayoutProfileGroup = linerLayoutProfileGroup;
    this.primaryVideoView = primaryVideoView;
    this.secondaryVideoView = secondaryVideoView;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply parent layout params to the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so parent only supplies layout params; attaching is done by
    // addView below, so when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_voip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the shared error path after it; id is
    // assigned before each findViewById, so after a break it still holds the ID that was not
    // found.
    missingId: {
      id = R.id.btnFlipCamera;
      ImageButton btnFlipCamera = rootView.findViewById(id);
      if (btnFlipCamera == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = rootView.findViewById(id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.civProfile;
      CircleImageView civProfile = rootView.findViewById(id);
      if (civProfile == null) {
        break missingId;
      }

      // Cast instead of lookup: a root that is not a CoordinatorLayout throws ClassCastException
      // here, not the missing-ID error.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      id = R.id.fabCallAnswer;
      FloatingActionButton fabCallAnswer = rootView.findViewById(id);
      if (fabCallAnswer == null) {
        break missingId;
      }

      id = R.id.fabCallHangup;
      FloatingActionButton fabCallHangup = rootView.findViewById(id);
      if (fabCallHangup == null) {
        break missingId;
      }

      id = R.id.fabCameraOnOff;
      FloatingActionButton fabCameraOnOff = rootView.findViewById(id);
      if (fabCameraOnOff == null) {
        break missingId;
      }

      id = R.id.fabMicOnOff;
      FloatingActionButton fabMicOnOff = rootView.findViewById(id);
      if (fabMicOnOff == null) {
        break missingId;
      }

      id = R.id.fabSpeaker;
      FloatingActionButton fabSpeaker = rootView.findViewById(id);
      if (fabSpeaker == null) {
        break missingId;
      }

      id = R.id.linerLayoutActionGroup;
      LinearLayout linerLayoutActionGroup = rootView.findViewById(id);
      if (linerLayoutActionGroup == null) {
        break missingId;
      }

      id = R.id.linerLayoutProfileGroup;
      LinearLayout linerLayoutProfileGroup = rootView.findViewById(id);
      if (linerLayoutProfileGroup == null) {
        break missingId;
      }

      id = R.id.primaryVideoView;
      VideoView primaryVideoView = rootView.findViewById(id);
      if (primaryVideoView == null) {
        break missingId;
      }

      id = R.id.secondaryVideoView;
      VideoView secondaryVideoView = rootView.findViewById(id);
      if (secondaryVideoView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new ActivityVoipBinding((CoordinatorLayout) rootView, btnFlipCamera, chronometer,
          civProfile, coordinatorRoot, fabCallAnswer, fabCallHangup, fabCameraOnOff, fabMicOnOff,
          fabSpeaker, linerLayoutActionGroup, linerLayoutProfileGroup, primaryVideoView,
          secondaryVideoView, tvName, tvStatus);
    }
    // Turns the numeric id into its full resource name; for example, if btnFlipCamera and
    // chronometer are found but civProfile is not, id is still R.id.civProfile here and the
    // message ends with a name of the form package:id/civProfile.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; later ones are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
