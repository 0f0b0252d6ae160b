/*
 * Seven view-holder layouts are resolved here. getDataBinder turns a layout id into a local case
 * number from 1 to 7 through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view's tag to
 * equal that layout's "_0" tag text and builds the matching binding. getLayoutId maps tag text
 * back to a layout id through InnerLayoutIdLookup, and convertBrIdToString names the variable ids.
 * Both tables and the switch must list the same layouts.
 */
package com.jalreren.twilio_conversation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts (the chat view holders) to their binding classes;
 * other layouts are left to the mappers returned from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout that is not this module's.
   */
  private static final int LAYOUT_VIEWHOLDERCONVERSATION = 1;

  private static final int LAYOUT_VIEWHOLDERDATESNAPPER = 2;

  private static final int LAYOUT_VIEWHOLDERINCOMINGCHAT = 3;

  private static final int LAYOUT_VIEWHOLDERINCOMINGIMAGE = 4;

  private static final int LAYOUT_VIEWHOLDEROUTGOINGCHAT = 5;

  private static final int LAYOUT_VIEWHOLDEROUTGOINGFAILEDCHAT = 6;

  private static final int LAYOUT_VIEWHOLDEROUTGOINGIMAGE = 7;

  /**
   * Sized for the seven layouts, one entry for each case in the switch.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.twilio_conversation.R.layout.viewholder_conversation, LAYOUT_VIEWHOLDERCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.twilio_conversation.R.layout.viewholder_date_snapper, LAYOUT_VIEWHOLDERDATESNAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.twilio_conversation.R.layout.viewholder_incoming_chat, LAYOUT_VIEWHOLDERINCOMINGCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.twilio_conversation.R.layout.viewholder_incoming_image, LAYOUT_VIEWHOLDERINCOMINGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.twilio_conversation.R.layout.viewholder_outgoing_chat, LAYOUT_VIEWHOLDEROUTGOINGCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.twilio_conversation.R.layout.viewholder_outgoing_failed_chat, LAYOUT_VIEWHOLDEROUTGOINGFAILEDCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.twilio_conversation.R.layout.viewholder_outgoing_image, LAYOUT_VIEWHOLDEROUTGOINGIMAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.viewholder_incoming_image maps to 4, and a view tagged
    // "layout/viewholder_incoming_image_0" gets ViewholderIncomingImageBindingImpl; a layout from
    // another module maps to 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view of a known layout must carry its layout tag; a missing tag is an error, not a null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag for its own layout; a mismatched tag throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWHOLDERCONVERSATION: {
          if ("layout/viewholder_conversation_0".equals(tag)) {
            return new com.jalreren.twilio_conversation.databinding.ViewholderConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERDATESNAPPER: {
          if ("layout/viewholder_date_snapper_0".equals(tag)) {
            return new com.jalreren.twilio_conversation.databinding.ViewholderDateSnapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_date_snapper is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERINCOMINGCHAT: {
          if ("layout/viewholder_incoming_chat_0".equals(tag)) {
            return new com.jalreren.twilio_conversation.databinding.ViewholderIncomingChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_incoming_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERINCOMINGIMAGE: {
          if ("layout/viewholder_incoming_image_0".equals(tag)) {
            return new com.jalreren.twilio_conversation.databinding.ViewholderIncomingImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_incoming_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDEROUTGOINGCHAT: {
          if ("layout/viewholder_outgoing_chat_0".equals(tag)) {
            return new com.jalreren.twilio_conversation.databinding.ViewholderOutgoingChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_outgoing_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDEROUTGOINGFAILEDCHAT: {
          if ("layout/viewholder_outgoing_failed_chat_0".equals(tag)) {
            return new com.jalreren.twilio_conversation.databinding.ViewholderOutgoingFailedChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_outgoing_failed_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDEROUTGOINGIMAGE: {
          if ("layout/viewholder_outgoing_image_0".equals(tag)) {
            return new com.jalreren.twilio_conversation.databinding.ViewholderOutgoingImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_outgoing_image is invalid. Received: " + tag);
        }
      }
    }
    // Null means the id is not one of the seven; for each of the seven, the method either returns
    // a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a layout of this module only the first view's tag is checked; the method returns null in
    // every case because no binding is built from several views.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for a tag it lacks, which becomes 0; for example,
    // "layout/viewholder_date_snapper_0" gives R.layout.viewholder_date_snapper.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, 1 or 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Unlike the module_solmetia mapper, this list names only the base-adapters and core mappers,
    // and it is rebuilt on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalreren.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of this module's BR ids, numbered as in its BR class.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // _all is the id that stands for every property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "conversation");
      sKeys.put(2, "message");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, so a renamed layout needs
     * both tables and the switch updated together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/viewholder_conversation_0", com.jalreren.twilio_conversation.R.layout.viewholder_conversation);
      sKeys.put("layout/viewholder_date_snapper_0", com.jalreren.twilio_conversation.R.layout.viewholder_date_snapper);
      sKeys.put("layout/viewholder_incoming_chat_0", com.jalreren.twilio_conversation.R.layout.viewholder_incoming_chat);
      sKeys.put("layout/viewholder_incoming_image_0", com.jalreren.twilio_conversation.R.layout.viewholder_incoming_image);
      sKeys.put("layout/viewholder_outgoing_chat_0", com.jalreren.twilio_conversation.R.layout.viewholder_outgoing_chat);
      sKeys.put("layout/viewholder_outgoing_failed_chat_0", com.jalreren.twilio_conversation.R.layout.viewholder_outgoing_failed_chat);
      sKeys.put("layout/viewholder_outgoing_image_0", com.jalreren.twilio_conversation.R.layout.viewholder_outgoing_image);
    }
  }
}
