/*
 * Gives typed, final access to thirty-one descendants of R.layout.activity_dream_hostel and its
 * ConstraintLayout root, so callers do not repeat findViewById calls. Both inflate overloads
 * inflate the layout without attaching, optionally add the root to a parent, and pass it to bind;
 * callers holding a root can call bind directly. bind resolves the ids one by one in the order of
 * the fields, each result cast to its declared class, and exits at the first null with an
 * exception naming that id. The private constructor runs only after every lookup succeeds, so no
 * instance ever holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.RecyclerViewIndicator;
import com.solnevik.sleep.widgets.dressup.HallView;
import com.solnevik.sleep.widgets.textview.CatPawTextView;
import com.solnevik.sleep.widgets.textview.GoldTextView;

/**
 * The views of R.layout.activity_dream_hostel that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ActivityDreamHostelBinding implements ViewBinding {
  /**
   * Private; read through getRoot, and the same object bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View, so the lookup in bind can fail only when the id is missing, not on class; callers
   * needing subclass methods must cast themselves.
   */
  @NonNull
  public final View addGoldBtn;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnSave;

  /**
   * A platform ProgressBar; the layout view must be one or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ProgressBar expProgress;

  /**
   * Typed View like addGoldBtn, giving callers only View methods.
   */
  @NonNull
  public final View expandBtn;

  @NonNull
  public final TextView goldNumText;

  /**
   * A custom view class; its declared type has to match the layout, as the assignment in bind
   * casts to it.
   */
  @NonNull
  public final HallView hallView;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivLodger through ivVisit are eight ImageView fields in a row, so the compiler cannot catch
   * them being passed to the constructor in the wrong order.
   */
  @NonNull
  public final ImageView ivLodger;

  @NonNull
  public final ImageView ivLodgerList;

  @NonNull
  public final ImageView ivLodgerUnRead;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final ImageView ivSwitchRoom;

  @NonNull
  public final ImageView ivVisit;

  @NonNull
  public final TextView levelText;

  /**
   * llmGoldJar and llmTipJar are ConstraintLayout descendants, distinct from the ConstraintLayout
   * root stored in rootView.
   */
  @NonNull
  public final ConstraintLayout llmGoldJar;

  @NonNull
  public final ConstraintLayout llmTipJar;

  @NonNull
  public final RecyclerView rvDecor;

  /**
   * Declared as View even though its id says scrollView; whatever scrolling class the layout uses,
   * callers see only View methods unless they cast.
   */
  @NonNull
  public final View scrollView;

  /**
   * A custom indicator type; bind casts the found view to it.
   */
  @NonNull
  public final RecyclerViewIndicator tabIndicator;

  @NonNull
  public final TextView tipNumText;

  /**
   * tvGold1 and tvGold2 have two different custom classes; swapping their ids in the layout would
   * make the casts in bind throw ClassCastException.
   */
  @NonNull
  public final CatPawTextView tvGold1;

  @NonNull
  public final GoldTextView tvGold2;

  /**
   * An ImageView despite the view prefix that its ConstraintLayout neighbours share; go by the
   * declared type.
   */
  @NonNull
  public final ImageView viewClose;

  @NonNull
  public final ConstraintLayout viewHallDecor;

  @NonNull
  public final ConstraintLayout viewInfo;

  @NonNull
  public final ConstraintLayout viewLine;

  @NonNull
  public final ConstraintLayout viewRoleClothing;

  /**
   * Private and called only from bind; with thirty-two parameters, many of the same type, the
   * argument list there must follow this order exactly or views land in the wrong fields without a
   * compile error.
   */
  private ActivityDreamHostelBinding(@NonNull ConstraintLayout rootView, @NonNull View addGoldBtn, @NonNull ConstraintLayout bottomBar, @NonNull TextView btnReset, @NonNull TextView btnSave, @NonNull ProgressBar expProgress, @NonNull View expandBtn, @NonNull TextView goldNumText, @NonNull HallView hallView, @NonNull ImageView ivBack, @NonNull ImageView ivLodger, @NonNull ImageView ivLodgerList, @NonNull ImageView ivLodgerUnRead, @NonNull ImageView ivMsg, @NonNull ImageView ivSound, @NonNull ImageView ivStore, @NonNull ImageView ivSwitchRoom, @NonNull ImageView ivVisit, @NonNull TextView levelText, @NonNull ConstraintLayout llmGoldJar, @NonNull ConstraintLayout llmTipJar, @NonNull RecyclerView rvDecor, @NonNull View scrollView, @NonNull RecyclerViewIndicator tabIndicator, @NonNull TextView tipNumText, @NonNull CatPawTextView tvGold1, @NonNull GoldTextView tvGold2, @NonNull ImageView viewClose, @NonNull ConstraintLayout viewHallDecor, @NonNull ConstraintLayout viewInfo, @NonNull ConstraintLayout viewLine, @NonNull ConstraintLayout viewRoleClothing) {
    this.rootView = rootView;
    this.addGoldBtn = addGoldBtn;
    this.bottomBar = bottomBar;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.expProgress = expProgress;
    this.expandBtn = expandBtn;
    this.goldNumText = goldNumText;
    this.hallView = hallView;
    this.ivBack = ivBack;
    this.ivLodger = ivLodger;
    this.ivLodgerList = ivLodgerList;
    this.ivLodgerUnRead = ivLodgerUnRead;
    this.ivMsg = ivMsg;
    this.ivSound = ivSound;
    this.ivStore = ivStore;
    this.ivSwitchRoom = ivSwitchRoom;
    this.ivVisit = ivVisit;
    this.levelText = levelText;
    this.llmGoldJar = llmGoldJar;
    this.llmTipJar = llmTipJar;
    this.rvDecor = rvDecor;
    this.scrollView = scrollView;
    this.tabIndicator = tabIndicator;
    this.tipNumText = tipNumText;
    this.tvGold1 = tvGold1;
    this.tvGold2 = tvGold2;
    this.viewClose = viewClose;
    this.viewHallDecor = viewHallDecor;
    this.viewInfo = viewInfo;
    this.viewLine = viewLine;
    this.viewRoleClothing = viewRoleClothing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDreamHostelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root lacks parent LayoutParams until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDreamHostelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for LayoutParams but attach false; the addView below attaches and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dream_hostel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDreamHostelBinding bind(@NonNull View rootView) {
    int id;
    // All lookups sit in this labeled block so a single error path serves them all: id is
    // rewritten before each lookup, and a break leaves it at the one that failed.
    missingId: {
      id = R.id.addGoldBtn;
      // findChildViewById searches only the root's descendants, so the root's own id never matches
      // here.
      View addGoldBtn = ViewBindings.findChildViewById(rootView, id);
      if (addGoldBtn == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnReset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.expProgress;
      ProgressBar expProgress = ViewBindings.findChildViewById(rootView, id);
      if (expProgress == null) {
        break missingId;
      }

      id = R.id.expandBtn;
      View expandBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandBtn == null) {
        break missingId;
      }

      id = R.id.goldNumText;
      TextView goldNumText = ViewBindings.findChildViewById(rootView, id);
      if (goldNumText == null) {
        break missingId;
      }

      id = R.id.hallView;
      // If hallView is absent the block exits here, and ivBack and the twenty-two ids after it are
      // never looked up.
      HallView hallView = ViewBindings.findChildViewById(rootView, id);
      if (hallView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLodger;
      ImageView ivLodger = ViewBindings.findChildViewById(rootView, id);
      if (ivLodger == null) {
        break missingId;
      }

      id = R.id.ivLodgerList;
      ImageView ivLodgerList = ViewBindings.findChildViewById(rootView, id);
      if (ivLodgerList == null) {
        break missingId;
      }

      id = R.id.ivLodgerUnRead;
      // Example: with every view up to ivLodgerList found and ivLodgerUnRead missing, id stays at
      // R.id.ivLodgerUnRead and the message names it.
      ImageView ivLodgerUnRead = ViewBindings.findChildViewById(rootView, id);
      if (ivLodgerUnRead == null) {
        break missingId;
      }

      id = R.id.ivMsg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.ivSound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.ivStore;
      ImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.ivSwitchRoom;
      ImageView ivSwitchRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchRoom == null) {
        break missingId;
      }

      id = R.id.ivVisit;
      ImageView ivVisit = ViewBindings.findChildViewById(rootView, id);
      if (ivVisit == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.llmGoldJar;
      ConstraintLayout llmGoldJar = ViewBindings.findChildViewById(rootView, id);
      if (llmGoldJar == null) {
        break missingId;
      }

      id = R.id.llmTipJar;
      ConstraintLayout llmTipJar = ViewBindings.findChildViewById(rootView, id);
      if (llmTipJar == null) {
        break missingId;
      }

      id = R.id.rvDecor;
      RecyclerView rvDecor = ViewBindings.findChildViewById(rootView, id);
      if (rvDecor == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // No class check beyond View applies here, so this step fails only on absence.
      View scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      RecyclerViewIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tipNumText;
      TextView tipNumText = ViewBindings.findChildViewById(rootView, id);
      if (tipNumText == null) {
        break missingId;
      }

      id = R.id.tvGold1;
      // The assignment casts to CatPawTextView; a view of another class in the layout throws
      // ClassCastException at this step, not an error naming the id.
      CatPawTextView tvGold1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold1 == null) {
        break missingId;
      }

      id = R.id.tvGold2;
      // Same for GoldTextView: a class mismatch raises ClassCastException instead of the
      // missing-view error below.
      GoldTextView tvGold2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold2 == null) {
        break missingId;
      }

      id = R.id.viewClose;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.viewHallDecor;
      ConstraintLayout viewHallDecor = ViewBindings.findChildViewById(rootView, id);
      if (viewHallDecor == null) {
        break missingId;
      }

      id = R.id.viewInfo;
      ConstraintLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      id = R.id.viewLine;
      ConstraintLayout viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewRoleClothing;
      // The last of the thirty-one checks; passing it means every local holds a non-null view of
      // its declared type.
      ConstraintLayout viewRoleClothing = ViewBindings.findChildViewById(rootView, id);
      if (viewRoleClothing == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is the last step that can fail, with ClassCastException
      // for any other root class.
      return new ActivityDreamHostelBinding((ConstraintLayout) rootView, addGoldBtn, bottomBar, btnReset, btnSave, expProgress, expandBtn, goldNumText, hallView, ivBack, ivLodger, ivLodgerList, ivLodgerUnRead, ivMsg, ivSound, ivStore, ivSwitchRoom, ivVisit, levelText, llmGoldJar, llmTipJar, rvDecor, scrollView, tabIndicator, tipNumText, tvGold1, tvGold2, viewClose, viewHallDecor, viewInfo, viewLine, viewRoleClothing);
    }
    // Reached only through a break, so id is always a looked-up id; getResourceName throws
    // Resources.NotFoundException if the resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name, such as the entry for viewRoleClothing when
    // that view is the one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
