/*
 * Holds final references to views of a layout with an edit field, three recycler lists, a header
 * row and two text labels. The constructor assigns each of them once, from parameters whose names
 * differ from the field names.
 */
package app.ui.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EditListBinding extends ViewDataBinding {
  public final EditText editText;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final LinearLayout linearLayout1;

  public final RelativeLayout relativeLayout;

  public final RecyclerView recyclerView1;

  public final RecyclerView recyclerView2;

  public final RecyclerView recyclerView3;

  public final View separatorView;

  public final TextView textView1;

  public final TextView textView2;

  public final LinearLayout linearLayout3;

  public final LinearLayout linearLayout4;

  /**
   * llLanguageSwitching and tvLatelyRecord are accepted but stored in no field.
   */
  public EditListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inputLang, TextView outputLang, View separatorView, EditText editText,
      ImageView imageList, LinearLayout linearAll,
      LinearLayout llLanguageSwitching, LinearLayout fallSoftLine,
      LinearLayout linearLayoutTransListParent, RelativeLayout relativeHeader,
      RecyclerView recyclerHeader, RecyclerView recyclerInput, RecyclerView recyclerSupport,
      ImageView transformLayout, TextView tvLatelyRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = inputLang;
    this.textView2 = outputLang;
    this.separatorView = separatorView;
    this.editText = editText;
    // imageView1 is imageList, while imageView2, set last, is transformLayout.
    this.imageView1 = imageList;
    this.linearLayout1 = linearAll;
    // linearLayout3 and linearLayout4 take fallSoftLine and linearLayoutTransListParent, and no
    // linearLayout2 field exists.
    this.linearLayout3 = fallSoftLine;
    this.linearLayout4 = linearLayoutTransListParent;
    this.relativeLayout = relativeHeader;
    // recyclerView1 to recyclerView3 take the header, input and support lists, in that order.
    this.recyclerView1 = recyclerHeader;
    this.recyclerView2 = recyclerInput;
    this.recyclerView3 = recyclerSupport;
    this.imageView2 = transformLayout;
  }
}
