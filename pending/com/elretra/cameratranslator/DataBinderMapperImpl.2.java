/*
 * Maps a layout index and the inflated view's tag to the matching data-binding object for one
 * block of seventeen layouts, and lists the other mappers this one relies on. createBinding pairs
 * each index from 251 to 267 with one expected tag and one binding class: a tag mismatch raises
 * IllegalArgumentException, and an index outside the block returns null. collectDependencies
 * builds a new list of six mapper instances on each call, and convertBrIdToString turns a numeric
 * id into a name through the key table in InnerBrLookup. The class declares no fields, so its
 * methods can be called in any order.
 */
package com.elretra.cameratranslator;

import BPGEYkUxWBZ4.SW4rTFQga.DVJYFsBr;
import BPGEYkUxWBZ4.SW4rTFQga.Oed0nLkv8A;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;
import app.ui.binding2.SignFootBinding;
import app.ui.binding2.SpaceBinding;
import app.ui.binding2.SpecItemBinding;
import app.ui.binding2.TicketBinding;
import app.ui.binding2.TicketItemInfoBinding;
import app.ui.binding2.PdfImageBinding;
import app.ui.binding2.SingleTextBinding2;
import app.ui.binding2.LabelItemBinding;
import app.ui.binding2.ToolbarTextBinding;
import app.ui.binding2.ConstraintImageTextBinding;
import app.ui.binding2.RelativeTitleBinding;
import app.ui.binding2.ConstraintItemBinding2;
import app.ui.binding2.CardBinding3;
import app.ui.binding2.SearchLabelBinding;
import app.ui.binding2.HomeMenuItemBinding4;
import app.ui.binding2.SetSignBinding2;
import app.ui.binding2.ConstraintIconBinding;

/**
 * Every case pairs an index with a layout name and a binding class that need not share a name, for
 * example index 252 expects the vm_scale tag but builds a LabelItemBinding, so the switch is the
 * only record of each pairing.
 */
public class DataBinderMapperImpl extends Oed0nLkv8A {

  // Checks the view's layout tag and creates the binding for layout indexes 251 to 267.
  public final ViewDataBinding createBinding(DVJYFsBr component, View view, int layoutIndex, Object tag) {
    // Trace for index 259: a tag of "layout/vm_sign_foot_0" returns a new SignFootBinding, while a
    // tag of "layout/vm_sign_0" fails the check and throws with the received tag in the message.
    switch (layoutIndex) {
      case 251:
        // The literal is the receiver of equals, so a null tag or one that is not a String
        // compares false and throws rather than causing a NullPointerException.
        if (!"layout/vm_pdf_image_0".equals(tag)) {
          throw new IllegalArgumentException(app.common.text.StringHelper.concat("The tag for vm_pdf_image is invalid. Received: ",
              tag));
        }
        // A new binding is built on every call; nothing is cached per view or per index.
        return new PdfImageBinding(component, view);
      case 252:
        if (!"layout/vm_scale_0".equals(tag)) {
          throw new IllegalArgumentException(app.common.text.StringHelper.concat("The tag for vm_scale is invalid. Received: ",
              tag));
        }
        return new LabelItemBinding(component, view);
      case 253:
        if (!"layout/vm_search_func_0".equals(tag)) {
          throw new IllegalArgumentException(app.common.text.StringHelper.concat("The tag for vm_search_func is invalid. Received: ",
              tag));
        }
        return new ConstraintImageTextBinding(component, view);
      case 254:
        if (!"layout/vm_search_history_0".equals(tag)) {
          throw new IllegalArgumentException(app.common.text.StringHelper.concat("The tag for vm_search_history is invalid. Received: ",
              tag));
        }
        return new ConstraintItemBinding2(component, view);
      case 255:
        if (!"layout/vm_search_label_0".equals(tag)) {
          throw new IllegalArgumentException(app.common.text.StringHelper.concat("The tag for vm_search_label is invalid. Received: ",
              tag));
        }
        // The expected tags all follow the form "layout/<name>_0", so a tag naming the same layout
        // with any other suffix is still rejected.
        return new SearchLabelBinding(component, view);
      case 256:
        if (!"layout/vm_search_tools_normal_0".equals(tag)) {
          throw new IllegalArgumentException(app.common.text.StringHelper.concat("The tag for vm_search_tools_normal is invalid. Received: ",
              tag));
        }
        return new HomeMenuItemBinding4(component, view);
      case 257:
        if (!"layout/vm_set_sign_0".equals(tag)) {
          throw new IllegalArgumentException(app.common.text.StringHelper.concat("The tag for vm_set_sign is invalid. Received: ",
              tag));
        }
        return new SetSignBinding2(component, view);
      case 258:
        if (!"layout/vm_sign_0".equals(tag)) {
          throw new IllegalArgumentException(app.common.text.StringHelper.concat("The tag for vm_sign is invalid. Received: ",
              tag));
        }
        return new ConstraintIconBinding(component, view);
      case 259:
        if (!"layout/vm_sign_foot_0".equals(tag)) {
          throw new IllegalArgumentException(app.common.text.StringHelper.concat("The tag for vm_sign_foot is invalid. Received: ",
              tag));
        }
        return new SignFootBinding(component, view);
      case 260:
        if (!"layout/vm_space_0".equals(tag)) {
          throw new IllegalArgumentException(app.common.text.StringHelper.concat("The tag for vm_space is invalid. Received: ",
              tag));
        }
        return new SpaceBinding(component, view);
      case 261:
        if (!"layout/vm_spec_item_0".equals(tag)) {
          throw new IllegalArgumentException(app.common.text.StringHelper.concat("The tag for vm_spec_item is invalid. Received: ",
              tag));
        }
        return new SpecItemBinding(component, view);
      case 262:
        if (!"layout/vm_ticket_0".equals(tag)) {
          throw new IllegalArgumentException(app.common.text.StringHelper.concat("The tag for vm_ticket is invalid. Received: ",
              tag));
        }
        return new TicketBinding(component, view);
      case 263:
        if (!"layout/vm_ticket_item_info_0".equals(tag)) {
          throw new IllegalArgumentException(app.common.text.StringHelper.concat("The tag for vm_ticket_item_info is invalid. Received: ",
              tag));
        }
        return new TicketItemInfoBinding(component, view);
      case 264:
        if (!"layout/vm_tips_0".equals(tag)) {
          throw new IllegalArgumentException(app.common.text.StringHelper.concat("The tag for vm_tips is invalid. Received: ",
              tag));
        }
        return new SingleTextBinding2(component, view);
      case 265:
        if (!"layout/vm_tools_menu_0".equals(tag)) {
          throw new IllegalArgumentException(app.common.text.StringHelper.concat("The tag for vm_tools_menu is invalid. Received: ",
              tag));
        }
        return new ToolbarTextBinding(component, view);
      case 266:
        if (!"layout/vm_tutorial_title_0".equals(tag)) {
          throw new IllegalArgumentException(app.common.text.StringHelper.concat("The tag for vm_tutorial_title is invalid. Received: ",
              tag));
        }
        return new RelativeTitleBinding(component, view);
      case 267:
        if (!"layout/vm_upload_doc_0".equals(tag)) {
          throw new IllegalArgumentException(app.common.text.StringHelper.concat("The tag for vm_upload_doc is invalid. Received: ",
              tag));
        }
        return new CardBinding3(component, view);
      // Indexes below 251 or above 267, such as 250 or 268, fall through here and yield null
      // instead of an exception, so callers must check the result.
      default:
        return null;
    }
  }

  @Override
  public List<Oed0nLkv8A> collectDependencies() {
    // The initial capacity of 6 equals the number of mappers added below, so the list never has to
    // grow.
    ArrayList<Oed0nLkv8A> result = new ArrayList<Oed0nLkv8A>(6);
    // The list keeps the order in which the mappers are added, and each call returns separate
    // instances, so one caller's changes to the list do not reach another's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.hd.trans.DataBinderMapperImpl());
    result.add(new com.hello7890.adapter.DataBinderMapperImpl());
    result.add(new com.elretra.album.DataBinderMapperImpl());
    result.add(new com.elretra.frame.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The lookup is done straight on the shared InnerBrLookup.sKeys table with no range check, so
    // whatever that table gives for an unknown id is passed back unchanged.
    String localizedName = InnerBrLookup.sKeys.get(localId);
    return localizedName;
  }
}
