/*
 * Resolves this module's nine data-bound layouts to their binding classes, and translates between
 * layout tags, layout resource ids and BR variable names. A layout resource id is first narrowed
 * to a local code from 1 to 9 through INTERNAL_LAYOUT_ID_LOOKUP. That code selects the one tag
 * string and the one binding class allowed for it. InnerLayoutIdLookup holds the reverse mapping
 * from tag to resource id, and InnerBrLookup mirrors the BR constants by number.
 * collectDependencies hands the library the mappers of the modules this one builds on, so their
 * layouts can be resolved as well.
 */
package com.jalreren.module_chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 is kept
   * to mean a layout that does not belong to this module.
   */
  private static final int LAYOUT_ROWFIRESTOREINCOMINGIMAGE = 1;

  private static final int LAYOUT_ROWFIRESTOREINCOMINGMESSAGE = 2;

  private static final int LAYOUT_ROWFIRESTOREOUTGOINGIMAGE = 3;

  private static final int LAYOUT_ROWFIRESTOREOUTGOINGMESSAGE = 4;

  private static final int LAYOUT_ROWINCOMINGIMAGE = 5;

  private static final int LAYOUT_ROWINCOMINGMESSAGE = 6;

  private static final int LAYOUT_ROWOUTGOINGIMAGE = 7;

  private static final int LAYOUT_ROWOUTGOINGMESSAGE = 8;

  private static final int LAYOUT_VIEWIMCONVERSATION = 9;

  /**
   * Maps each R.layout id to its local code; the capacity of 9 matches the nine entries added in
   * the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_firestore_incoming_image, LAYOUT_ROWFIRESTOREINCOMINGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_firestore_incoming_message, LAYOUT_ROWFIRESTOREINCOMINGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_firestore_outgoing_image, LAYOUT_ROWFIRESTOREOUTGOINGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_firestore_outgoing_message, LAYOUT_ROWFIRESTOREOUTGOINGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_incoming_image, LAYOUT_ROWINCOMINGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_incoming_message, LAYOUT_ROWINCOMINGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_outgoing_image, LAYOUT_ROWOUTGOINGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_outgoing_message, LAYOUT_ROWOUTGOINGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_im_conversation, LAYOUT_VIEWIMCONVERSATION);
  }

  /**
   * Builds the binding object for a single inflated root view, or returns null when layoutId
   * belongs to no layout of this module.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0 and fall through to the final return null, leaving them
    // for other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view carries a tag of the form "layout/<layout name>_0". It is checked against
      // the expected string for the chosen layout before the binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // For example, a view inflated from row_firestore_incoming_image maps to code 1, and its
        // tag must equal "layout/row_firestore_incoming_image_0". In that case a
        // RowFirestoreIncomingImageBindingImpl wrapping the view is returned. Any other non-null
        // tag throws IllegalArgumentException naming the layout and the received tag.
        case  LAYOUT_ROWFIRESTOREINCOMINGIMAGE: {
          if ("layout/row_firestore_incoming_image_0".equals(tag)) {
            return new com.jalreren.module_chat.databinding.RowFirestoreIncomingImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_firestore_incoming_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFIRESTOREINCOMINGMESSAGE: {
          if ("layout/row_firestore_incoming_message_0".equals(tag)) {
            return new com.jalreren.module_chat.databinding.RowFirestoreIncomingMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_firestore_incoming_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFIRESTOREOUTGOINGIMAGE: {
          if ("layout/row_firestore_outgoing_image_0".equals(tag)) {
            return new com.jalreren.module_chat.databinding.RowFirestoreOutgoingImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_firestore_outgoing_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFIRESTOREOUTGOINGMESSAGE: {
          if ("layout/row_firestore_outgoing_message_0".equals(tag)) {
            return new com.jalreren.module_chat.databinding.RowFirestoreOutgoingMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_firestore_outgoing_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWINCOMINGIMAGE: {
          if ("layout/row_incoming_image_0".equals(tag)) {
            return new com.jalreren.module_chat.databinding.RowIncomingImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_incoming_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWINCOMINGMESSAGE: {
          if ("layout/row_incoming_message_0".equals(tag)) {
            return new com.jalreren.module_chat.databinding.RowIncomingMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_incoming_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWOUTGOINGIMAGE: {
          if ("layout/row_outgoing_image_0".equals(tag)) {
            return new com.jalreren.module_chat.databinding.RowOutgoingImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_outgoing_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWOUTGOINGMESSAGE: {
          if ("layout/row_outgoing_message_0".equals(tag)) {
            return new com.jalreren.module_chat.databinding.RowOutgoingMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_outgoing_message is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWIMCONVERSATION: {
          if ("layout/view_im_conversation_0".equals(tag)) {
            return new com.jalreren.module_chat.databinding.ViewImConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_im_conversation is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known code
    // either returns a binding or throws.
    return null;
  }

  /**
   * For several root views this mapper never builds a binding. A null or empty array gives null, a
   * known layout whose first view has no tag throws, and every other case returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the R.layout id whose root tag equals tag, or 0 when tag is null or names no layout
   * here; for example "layout/view_im_conversation_0" gives R.layout.view_im_conversation.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id, so 2 gives "data"; ids outside 0 to 4 give null,
   * because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The list is sized for its two entries: the base adapters mapper and the mapper of the
   * com.jalreren.core module. This makes layouts and variables registered there resolvable too.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalreren.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Numbers must stay equal to the constants in BR. A variable added to BR without the same entry
   * here makes convertBrIdToString return null for it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "data");
      sKeys.put(3, "listener");
      sKeys.put(4, "scrollListener");
    }
  }

  /**
   * Keys are the same root tags checked in getDataBinder. If a tag string changes in one place and
   * not the other, getLayoutId and the tag check in getDataBinder disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/row_firestore_incoming_image_0", com.jalreren.module_chat.R.layout.row_firestore_incoming_image);
      sKeys.put("layout/row_firestore_incoming_message_0", com.jalreren.module_chat.R.layout.row_firestore_incoming_message);
      sKeys.put("layout/row_firestore_outgoing_image_0", com.jalreren.module_chat.R.layout.row_firestore_outgoing_image);
      sKeys.put("layout/row_firestore_outgoing_message_0", com.jalreren.module_chat.R.layout.row_firestore_outgoing_message);
      sKeys.put("layout/row_incoming_image_0", com.jalreren.module_chat.R.layout.row_incoming_image);
      sKeys.put("layout/row_incoming_message_0", com.jalreren.module_chat.R.layout.row_incoming_message);
      sKeys.put("layout/row_outgoing_image_0", com.jalreren.module_chat.R.layout.row_outgoing_image);
      sKeys.put("layout/row_outgoing_message_0", com.jalreren.module_chat.R.layout.row_outgoing_message);
      sKeys.put("layout/view_im_conversation_0", com.jalreren.module_chat.R.layout.view_im_conversation);
    }
  }
}
