/*
 * Binds the chapter_card layout: a MaterialCardView with chapter number and name labels, two
 * buttons, cancel and delete icons, a progress bar and a downloaded label. inflate requires an
 * explicit parent and attach flag, then calls bind. bind checks eight child IDs in a fixed order
 * and throws on the first absent one. The root is cast to MaterialCardView inside bind, and every
 * child reference ends up as a final field read by whatever fills the card.
 */
package com.fenvobex.ncertsolutions.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvobex.ncertsolutions.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ChapterCardBinding {
  @NonNull
  private final com.google.android.material.card.MaterialCardView rootView;

  /**
   * Bound from the ID button_text.
   */
  @NonNull
  public final MaterialButton buttonText;

  /**
   * Bound from the ID button_text_online.
   */
  @NonNull
  public final MaterialButton buttonTextOnline;

  /**
   * Bound from the ID cancelbtn.
   */
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final TextView chapterNumber;

  /**
   * Bound from the ID deletebtn.
   */
  @NonNull
  public final ImageView deleteButton;

  /**
   * Bound from the ID google_now, not progressBar, so layout edits must keep that ID for bind to
   * succeed.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound from the ID text_downloaded, the last lookup in bind.
   */
  @NonNull
  public final TextView textDownloaded;

  private ChapterCardBinding(@NonNull com.google.android.material.card.MaterialCardView rootView,
      @NonNull MaterialButton buttonText, @NonNull MaterialButton buttonTextOnline,
      @NonNull ImageView cancelButton, @NonNull TextView chapterName,
      @NonNull TextView chapterNumber, @NonNull ImageView deleteButton,
      @NonNull ProgressBar progressBar, @NonNull com.google.android.material.card.MaterialCardView root2,
      @NonNull TextView textDownloaded) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.buttonTextOnline = buttonTextOnline;
    this.cancelButton = cancelButton;
    this.chapterName = chapterName;
    this.chapterNumber = chapterNumber;
    this.deleteButton = deleteButton;
    this.progressBar = progressBar;
    this.textDownloaded = textDownloaded;
  }

  @NonNull
  public com.google.android.material.card.MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate so the returned view is the card; parent only supplies layout params.
    View root = inflater.inflate(R.layout.chapter_card, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_text;
      MaterialButton buttonText = rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.button_text_online;
      MaterialButton buttonTextOnline = rootView.findViewById(id);
      if (buttonTextOnline == null) {
        break missingId;
      }

      // The view IDs differ from the field names here, so a search by field name will not find
      // these IDs in the layout.
      id = R.id.cancelbtn;
      ImageView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.chapter_name;
      TextView chapterName = rootView.findViewById(id);
      if (chapterName == null) {
        break missingId;
      }

      id = R.id.chapter_number;
      TextView chapterNumber = rootView.findViewById(id);
      if (chapterNumber == null) {
        break missingId;
      }

      id = R.id.deletebtn;
      ImageView deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      // The progress bar is looked up under google_now.
      id = R.id.google_now;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The card cast sits between the seventh and eighth lookups. A root that is not a
      // MaterialCardView throws ClassCastException only when the first seven children were all
      // found; otherwise the missing-view error comes first.
      com.google.android.material.card.MaterialCardView root2 = (com.google.android.material.card.MaterialCardView) rootView;

      id = R.id.text_downloaded;
      TextView textDownloaded = rootView.findViewById(id);
      if (textDownloaded == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded.
      return new ChapterCardBinding((MaterialCardView) rootView, buttonText, buttonTextOnline,
          cancelButton, chapterName, chapterNumber, deleteButton, progressBar, root2,
          textDownloaded);
    }
    // id holds the failing ID, for example text_downloaded if only the last label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
