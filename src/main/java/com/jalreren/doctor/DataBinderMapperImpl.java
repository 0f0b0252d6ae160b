/*
 * Maps this module's 51 Android layout resources and their view tags to data binding classes,
 * turns binding variable ids into names, and lists seven further mappers through
 * collectDependencies. The static block fills INTERNAL_LAYOUT_ID_LOOKUP, which maps each R.layout
 * id to a private key from 1 to 51. getDataBinder(View) turns the resource id into that key,
 * checks the root view's tag against the one string that layout accepts, and builds the matching
 * BindingImpl. getLayoutId goes the other way, from a tag string to a resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. Each table is
 * filled once in a static initializer and only read by the methods here. For every layout, the tag
 * string in the switch must equal its key in InnerLayoutIdLookup, or a tag resolved by one path is
 * rejected by the other.
 */
package com.jalreren.doctor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalreren.doctor.databinding.ActivityAboutBindingImpl;
import com.jalreren.doctor.databinding.ActivityEmailauthBindingImpl;
import com.jalreren.doctor.databinding.ActivityFirestoreDialogBindingImpl;
import com.jalreren.doctor.databinding.ActivityHelpBindingImpl;
import com.jalreren.doctor.databinding.ActivityHomeBindingImpl;
import com.jalreren.doctor.databinding.ActivityLoginBindingImpl;
import com.jalreren.doctor.databinding.ActivityNotificationBindingImpl;
import com.jalreren.doctor.databinding.ActivityWalletBindingImpl;
import com.jalreren.doctor.databinding.ActivityWebviewBindingImpl;
import com.jalreren.doctor.databinding.BottomsheetAppointmentMenuBindingImpl;
import com.jalreren.doctor.databinding.FragmentAddEmrBindingImpl;
import com.jalreren.doctor.databinding.FragmentAllEmrBindingImpl;
import com.jalreren.doctor.databinding.FragmentAppointmentActiveBindingImpl;
import com.jalreren.doctor.databinding.FragmentAppointmentListBindingImpl;
import com.jalreren.doctor.databinding.FragmentAppointmentNotificationBindingImpl;
import com.jalreren.doctor.databinding.FragmentAppointmentTabsBindingImpl;
import com.jalreren.doctor.databinding.FragmentChatBindingImpl;
import com.jalreren.doctor.databinding.FragmentConversationBindingImpl;
import com.jalreren.doctor.databinding.FragmentEmrDetailBindingImpl;
import com.jalreren.doctor.databinding.FragmentHomeBindingImpl;
import com.jalreren.doctor.databinding.FragmentMissedCallsNotificationBindingImpl;
import com.jalreren.doctor.databinding.FragmentNotificationBindingImpl;
import com.jalreren.doctor.databinding.FragmentPatientInfoBindingImpl;
import com.jalreren.doctor.databinding.FragmentProfileBindingImpl;
import com.jalreren.doctor.databinding.FragmentRespectiveEmrBindingImpl;
import com.jalreren.doctor.databinding.FragmentScheduleBindingImpl;
import com.jalreren.doctor.databinding.FragmentSubappointmentBindingImpl;
import com.jalreren.doctor.databinding.FragmentUserGuideDetailBindingImpl;
import com.jalreren.doctor.databinding.FragmentUserGuideListBindingImpl;
import com.jalreren.doctor.databinding.LayoutEmrBindingImpl;
import com.jalreren.doctor.databinding.LayoutEmrFormBindingImpl;
import com.jalreren.doctor.databinding.LayoutPatientInfoBindingImpl;
import com.jalreren.doctor.databinding.MocksBindingImpl;
import com.jalreren.doctor.databinding.RowAppointmentHistoryBindingImpl;
import com.jalreren.doctor.databinding.RowAppointmentOngoingBindingImpl;
import com.jalreren.doctor.databinding.RowAppointmentReminderBindingImpl;
import com.jalreren.doctor.databinding.RowAppointmentUpcomingBindingImpl;
import com.jalreren.doctor.databinding.RowAppoitmentOtherStatusBindingImpl;
import com.jalreren.doctor.databinding.RowAttachmentWithCrossBtnBindingImpl;
import com.jalreren.doctor.databinding.RowEmrOfPatientBindingImpl;
import com.jalreren.doctor.databinding.RowMissedcallNotificationBindingImpl;
import com.jalreren.doctor.databinding.RowNotificationItemsBindingImpl;
import com.jalreren.doctor.databinding.RowRespectiveEmrBindingImpl;
import com.jalreren.doctor.databinding.RowScheduleItemsBindingImpl;
import com.jalreren.doctor.databinding.RowSubRespectiveEmrBindingImpl;
import com.jalreren.doctor.databinding.RowTransactionHistoryBindingImpl;
import com.jalreren.doctor.databinding.RowUploadFailedDoctorBindingImpl;
import com.jalreren.doctor.databinding.RowUploadLoadingDoctorBindingImpl;
import com.jalreren.doctor.databinding.RowUploadSuccessDoctorBindingImpl;
import com.jalreren.doctor.databinding.RowUserguideBindingImpl;
import com.jalreren.doctor.databinding.ViewholderEmrTipsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the AndroidX DataBinderMapper, and its four overridden methods are its only non-private
 * members. An unknown layout id, tag or variable id yields null or 0 rather than an exception. A
 * known layout whose root has no tag throws in both getDataBinder overloads, and a wrong non-null
 * tag throws in the single-view one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private keys start at 1 because SparseIntArray.get returns 0 for an id it does not hold, and
   * getDataBinder treats any key that is not above 0 as a layout it does not own; a constant of 0
   * would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYEMAILAUTH = 2;

  private static final int LAYOUT_ACTIVITYFIRESTOREDIALOG = 3;

  private static final int LAYOUT_ACTIVITYHELP = 4;

  private static final int LAYOUT_ACTIVITYHOME = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 7;

  private static final int LAYOUT_ACTIVITYWALLET = 8;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 9;

  private static final int LAYOUT_BOTTOMSHEETAPPOINTMENTMENU = 10;

  /**
   * The values only need to be distinct and positive: two constants with the same value would be
   * rejected by the compiler as duplicate case labels in getDataBinder. They follow the
   * alphabetical order of the layout names, but no code here relies on that order.
   */
  private static final int LAYOUT_FRAGMENTADDEMR = 11;

  private static final int LAYOUT_FRAGMENTALLEMR = 12;

  private static final int LAYOUT_FRAGMENTAPPOINTMENTACTIVE = 13;

  private static final int LAYOUT_FRAGMENTAPPOINTMENTLIST = 14;

  private static final int LAYOUT_FRAGMENTAPPOINTMENTNOTIFICATION = 15;

  private static final int LAYOUT_FRAGMENTAPPOINTMENTTABS = 16;

  private static final int LAYOUT_FRAGMENTCHAT = 17;

  private static final int LAYOUT_FRAGMENTCONVERSATION = 18;

  private static final int LAYOUT_FRAGMENTEMRDETAIL = 19;

  private static final int LAYOUT_FRAGMENTHOME = 20;

  private static final int LAYOUT_FRAGMENTMISSEDCALLSNOTIFICATION = 21;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 22;

  private static final int LAYOUT_FRAGMENTPATIENTINFO = 23;

  private static final int LAYOUT_FRAGMENTPROFILE = 24;

  private static final int LAYOUT_FRAGMENTRESPECTIVEEMR = 25;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 26;

  private static final int LAYOUT_FRAGMENTSUBAPPOINTMENT = 27;

  private static final int LAYOUT_FRAGMENTUSERGUIDEDETAIL = 28;

  private static final int LAYOUT_FRAGMENTUSERGUIDELIST = 29;

  private static final int LAYOUT_LAYOUTEMR = 30;

  private static final int LAYOUT_LAYOUTEMRFORM = 31;

  private static final int LAYOUT_LAYOUTPATIENTINFO = 32;

  private static final int LAYOUT_MOCKS = 33;

  private static final int LAYOUT_ROWAPPOINTMENTHISTORY = 34;

  private static final int LAYOUT_ROWAPPOINTMENTONGOING = 35;

  private static final int LAYOUT_ROWAPPOINTMENTREMINDER = 36;

  private static final int LAYOUT_ROWAPPOINTMENTUPCOMING = 37;

  private static final int LAYOUT_ROWAPPOITMENTOTHERSTATUS = 38;

  private static final int LAYOUT_ROWATTACHMENTWITHCROSSBTN = 39;

  private static final int LAYOUT_ROWEMROFPATIENT = 40;

  private static final int LAYOUT_ROWMISSEDCALLNOTIFICATION = 41;

  private static final int LAYOUT_ROWNOTIFICATIONITEMS = 42;

  private static final int LAYOUT_ROWRESPECTIVEEMR = 43;

  private static final int LAYOUT_ROWSCHEDULEITEMS = 44;

  private static final int LAYOUT_ROWSUBRESPECTIVEEMR = 45;

  private static final int LAYOUT_ROWTRANSACTIONHISTORY = 46;

  private static final int LAYOUT_ROWUPLOADFAILEDDOCTOR = 47;

  private static final int LAYOUT_ROWUPLOADLOADINGDOCTOR = 48;

  private static final int LAYOUT_ROWUPLOADSUCCESSDOCTOR = 49;

  private static final int LAYOUT_ROWUSERGUIDE = 50;

  /**
   * 51 is the highest key and equals the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys. That capacity is a sizing hint, not a limit, so more entries would
   * still fit. Adding a layout takes four matching edits: a new constant, a put in each of the two
   * static blocks and a case in getDataBinder.
   */
  private static final int LAYOUT_VIEWHOLDEREMRTIPS = 51;

  /**
   * Keyed by R.layout resource ids, which are not small consecutive numbers, so the switch in
   * getDataBinder works on the dense private keys instead. SparseIntArray stores primitive ints,
   * so neither a lookup nor a put boxes a value.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Runs once during class initialization, before any method can read the table. Each put pairs
    // a resource id with its private key, and a repeated resource id would keep only the later
    // pair. A layout missing here is treated as foreign by getDataBinder even if the switch has a
    // case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.activity_emailauth, LAYOUT_ACTIVITYEMAILAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.activity_firestore_dialog, LAYOUT_ACTIVITYFIRESTOREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.bottomsheet_appointment_menu, LAYOUT_BOTTOMSHEETAPPOINTMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.fragment_add_emr, LAYOUT_FRAGMENTADDEMR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.fragment_all_emr, LAYOUT_FRAGMENTALLEMR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.fragment_appointment_active, LAYOUT_FRAGMENTAPPOINTMENTACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.fragment_appointment_list, LAYOUT_FRAGMENTAPPOINTMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.fragment_appointment_notification, LAYOUT_FRAGMENTAPPOINTMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.fragment_appointment_tabs, LAYOUT_FRAGMENTAPPOINTMENTTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.fragment_conversation, LAYOUT_FRAGMENTCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.fragment_emr_detail, LAYOUT_FRAGMENTEMRDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.fragment_missed_calls_notification, LAYOUT_FRAGMENTMISSEDCALLSNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.fragment_patient_info, LAYOUT_FRAGMENTPATIENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.fragment_respective_emr, LAYOUT_FRAGMENTRESPECTIVEEMR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.fragment_subappointment, LAYOUT_FRAGMENTSUBAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.fragment_user_guide_detail, LAYOUT_FRAGMENTUSERGUIDEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.fragment_user_guide_list, LAYOUT_FRAGMENTUSERGUIDELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.layout_emr, LAYOUT_LAYOUTEMR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.layout_emr_form, LAYOUT_LAYOUTEMRFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.layout_patient_info, LAYOUT_LAYOUTPATIENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.mocks, LAYOUT_MOCKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.row_appointment_history, LAYOUT_ROWAPPOINTMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.row_appointment_ongoing, LAYOUT_ROWAPPOINTMENTONGOING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.row_appointment_reminder, LAYOUT_ROWAPPOINTMENTREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.row_appointment_upcoming, LAYOUT_ROWAPPOINTMENTUPCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.row_appoitment_other_status, LAYOUT_ROWAPPOITMENTOTHERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.row_attachment_with_cross_btn, LAYOUT_ROWATTACHMENTWITHCROSSBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.row_emr_of_patient, LAYOUT_ROWEMROFPATIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.row_missedcall_notification, LAYOUT_ROWMISSEDCALLNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.row_notification_items, LAYOUT_ROWNOTIFICATIONITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.row_respective_emr, LAYOUT_ROWRESPECTIVEEMR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.row_schedule_items, LAYOUT_ROWSCHEDULEITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.row_sub_respective_emr, LAYOUT_ROWSUBRESPECTIVEEMR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.row_transaction_history, LAYOUT_ROWTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.row_upload_failed_doctor, LAYOUT_ROWUPLOADFAILEDDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.row_upload_loading_doctor, LAYOUT_ROWUPLOADLOADINGDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.row_upload_success_doctor, LAYOUT_ROWUPLOADSUCCESSDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.row_userguide, LAYOUT_ROWUSERGUIDE);
    // Last of the 51 pairs. The resource ids here and in InnerLayoutIdLookup must name the same
    // layouts, so that a tag turned into an id by getLayoutId can be turned back into a binding by
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalreren.doctor.R.layout.viewholder_emr_tips, LAYOUT_VIEWHOLDEREMRTIPS);
  }

  /**
   * Builds the binding object for one inflated layout root. layoutId becomes a private key through
   * INTERNAL_LAYOUT_ID_LOOKUP, and key 0 returns null without touching the view. For any other key
   * the view's tag must be exactly the string for that layout, and the matching BindingImpl is
   * constructed from the component and view. Example: fragment_home gives key 20, so a root tagged
   * "layout/fragment_home_0" yields a new FragmentHomeBindingImpl, and any other non-null tag
   * throws IllegalArgumentException naming the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 for any id that the static block never put, such as a layout that belongs to
    // another package.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive keys belong to this mapper. For any other id the view is never read, so a null
    // view with an unknown id returns null instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case. A tag that is not a String fails every
      // equals test and reaches the IllegalArgumentException of its layout's case.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown as a plain RuntimeException, not the IllegalArgumentException used for a wrong
        // tag, so a caller that catches only IllegalArgumentException will not catch a missing
        // tag.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so none falls through to the next and no key from 1
      // to 51 reaches the final return null. A key present in the table but lacking a case would
      // leave the switch and return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // equals is called on the literal, so a tag of any type is compared without risk of a
          // NullPointerException. The tag must match character for character, including the
          // trailing _0.
          if ("layout/activity_about_0".equals(tag)) {
            // A new binding object is constructed on each call and nothing is cached, so two calls
            // with the same view produce two distinct bindings.
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message names both the expected layout and the tag actually found, so a view
          // inflated from one layout but bound as another can be traced from the exception alone.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAILAUTH: {
          if ("layout/activity_emailauth_0".equals(tag)) {
            return new ActivityEmailauthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emailauth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRESTOREDIALOG: {
          if ("layout/activity_firestore_dialog_0".equals(tag)) {
            return new ActivityFirestoreDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_firestore_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETAPPOINTMENTMENU: {
          if ("layout/bottomsheet_appointment_menu_0".equals(tag)) {
            return new BottomsheetAppointmentMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_appointment_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDEMR: {
          if ("layout/fragment_add_emr_0".equals(tag)) {
            return new FragmentAddEmrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_emr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLEMR: {
          if ("layout/fragment_all_emr_0".equals(tag)) {
            return new FragmentAllEmrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_emr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPOINTMENTACTIVE: {
          if ("layout/fragment_appointment_active_0".equals(tag)) {
            return new FragmentAppointmentActiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointment_active is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPOINTMENTLIST: {
          if ("layout/fragment_appointment_list_0".equals(tag)) {
            return new FragmentAppointmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPOINTMENTNOTIFICATION: {
          if ("layout/fragment_appointment_notification_0".equals(tag)) {
            return new FragmentAppointmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPOINTMENTTABS: {
          if ("layout/fragment_appointment_tabs_0".equals(tag)) {
            return new FragmentAppointmentTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointment_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONVERSATION: {
          if ("layout/fragment_conversation_0".equals(tag)) {
            return new FragmentConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMRDETAIL: {
          if ("layout/fragment_emr_detail_0".equals(tag)) {
            return new FragmentEmrDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emr_detail is invalid. Received: " + tag);
        }
        // Worked case: getLayoutId("layout/fragment_home_0") returns R.layout.fragment_home, the
        // lookup turns that id into 20, and this case accepts exactly that tag, so the two tables
        // agree for this layout.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMISSEDCALLSNOTIFICATION: {
          if ("layout/fragment_missed_calls_notification_0".equals(tag)) {
            return new FragmentMissedCallsNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_missed_calls_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPATIENTINFO: {
          if ("layout/fragment_patient_info_0".equals(tag)) {
            return new FragmentPatientInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_patient_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESPECTIVEEMR: {
          if ("layout/fragment_respective_emr_0".equals(tag)) {
            return new FragmentRespectiveEmrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_respective_emr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULE: {
          if ("layout/fragment_schedule_0".equals(tag)) {
            return new FragmentScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBAPPOINTMENT: {
          if ("layout/fragment_subappointment_0".equals(tag)) {
            return new FragmentSubappointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subappointment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERGUIDEDETAIL: {
          if ("layout/fragment_user_guide_detail_0".equals(tag)) {
            return new FragmentUserGuideDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_guide_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERGUIDELIST: {
          if ("layout/fragment_user_guide_list_0".equals(tag)) {
            return new FragmentUserGuideListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_guide_list is invalid. Received: " + tag);
        }
        // layout_emr and layout_emr_form compare against different full strings, so a tag for one
        // never satisfies the other, even though one name begins with the other.
        case  LAYOUT_LAYOUTEMR: {
          if ("layout/layout_emr_0".equals(tag)) {
            return new LayoutEmrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_emr is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMRFORM: {
          if ("layout/layout_emr_form_0".equals(tag)) {
            return new LayoutEmrFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_emr_form is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPATIENTINFO: {
          if ("layout/layout_patient_info_0".equals(tag)) {
            return new LayoutPatientInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_patient_info is invalid. Received: " + tag);
        }
        case  LAYOUT_MOCKS: {
          if ("layout/mocks_0".equals(tag)) {
            return new MocksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mocks is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWAPPOINTMENTHISTORY: {
          if ("layout/row_appointment_history_0".equals(tag)) {
            return new RowAppointmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_appointment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWAPPOINTMENTONGOING: {
          if ("layout/row_appointment_ongoing_0".equals(tag)) {
            return new RowAppointmentOngoingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_appointment_ongoing is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWAPPOINTMENTREMINDER: {
          if ("layout/row_appointment_reminder_0".equals(tag)) {
            return new RowAppointmentReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_appointment_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWAPPOINTMENTUPCOMING: {
          if ("layout/row_appointment_upcoming_0".equals(tag)) {
            return new RowAppointmentUpcomingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_appointment_upcoming is invalid. Received: " + tag);
        }
        // The tag here, the resource name and InnerLayoutIdLookup's key must all use
        // row_appoitment_other_status exactly as written, or getLayoutId and this check stop
        // agreeing.
        case  LAYOUT_ROWAPPOITMENTOTHERSTATUS: {
          if ("layout/row_appoitment_other_status_0".equals(tag)) {
            return new RowAppoitmentOtherStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_appoitment_other_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWATTACHMENTWITHCROSSBTN: {
          if ("layout/row_attachment_with_cross_btn_0".equals(tag)) {
            return new RowAttachmentWithCrossBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_attachment_with_cross_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWEMROFPATIENT: {
          if ("layout/row_emr_of_patient_0".equals(tag)) {
            return new RowEmrOfPatientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_emr_of_patient is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMISSEDCALLNOTIFICATION: {
          if ("layout/row_missedcall_notification_0".equals(tag)) {
            return new RowMissedcallNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_missedcall_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWNOTIFICATIONITEMS: {
          if ("layout/row_notification_items_0".equals(tag)) {
            return new RowNotificationItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_notification_items is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRESPECTIVEEMR: {
          if ("layout/row_respective_emr_0".equals(tag)) {
            return new RowRespectiveEmrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_respective_emr is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSCHEDULEITEMS: {
          if ("layout/row_schedule_items_0".equals(tag)) {
            return new RowScheduleItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_schedule_items is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSUBRESPECTIVEEMR: {
          if ("layout/row_sub_respective_emr_0".equals(tag)) {
            return new RowSubRespectiveEmrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_sub_respective_emr is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTRANSACTIONHISTORY: {
          if ("layout/row_transaction_history_0".equals(tag)) {
            return new RowTransactionHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_transaction_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWUPLOADFAILEDDOCTOR: {
          if ("layout/row_upload_failed_doctor_0".equals(tag)) {
            return new RowUploadFailedDoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_upload_failed_doctor is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWUPLOADLOADINGDOCTOR: {
          if ("layout/row_upload_loading_doctor_0".equals(tag)) {
            return new RowUploadLoadingDoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_upload_loading_doctor is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWUPLOADSUCCESSDOCTOR: {
          if ("layout/row_upload_success_doctor_0".equals(tag)) {
            return new RowUploadSuccessDoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_upload_success_doctor is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWUSERGUIDE: {
          if ("layout/row_userguide_0".equals(tag)) {
            return new RowUserguideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_userguide is invalid. Received: " + tag);
        }
        // Last case, key 51. A layout added after it needs a block of the same shape, returning on
        // an exact tag match and throwing otherwise.
        case  LAYOUT_VIEWHOLDEREMRTIPS: {
          if ("layout/viewholder_emr_tips_0".equals(tag)) {
            return new ViewholderEmrTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_emr_tips is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the key is 0, that is, for a layoutId this mapper does not hold; the null
    // result means this mapper has no binding for it.
    return null;
  }

  /**
   * Overload for a layout whose inflation yields several root views. It returns null at once for a
   * null or empty array, and again for a layoutId missing from INTERNAL_LAYOUT_ID_LOOKUP. For a
   * known layout it reads only the first view's tag and throws if that tag is null. With a
   * non-null tag it still returns null, because this overload has no switch, so none of this
   * module's bindings is built from an array of views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below has an element to read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is inspected and the others are never read. A null first element
      // would make getTag throw NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The same exception type and message as the null-tag check in the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for every input that
    // passes its checks.
    return null;
  }

  /**
   * Turns a view tag back into its R.layout id through InnerLayoutIdLookup, the reverse of the tag
   * checks in getDataBinder. A null tag and an unknown tag both give 0, so the result alone does
   * not tell them apart. Example: "layout/mocks_0" returns R.layout.mocks, while "layout/mocks_1"
   * or "mocks" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also find nothing here, so the result is 0 either way, but the early
    // return skips InnerLayoutIdLookup entirely for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block, so the 51 tag
    // entries are built when a tag is first looked up, not when DataBinderMapperImpl itself loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, since unboxing a missing entry would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup; for example 6 gives "emr" and
   * 12 gives "scrollListener". Ids outside 0 to 16 return null, because SparseArray.get yields
   * null for a missing key, and no check is made here, so callers must handle null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like InnerLayoutIdLookup, InnerBrLookup is initialized on this first access to its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns, in a fixed order, the mappers of the AndroidX base adapters and six other packages of
   * this program, none of whose layouts this class handles. The capacity 7 matches the seven adds.
   * Fresh mapper instances and a fresh list are created on each call, so no list is shared between
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The AndroidX base adapters mapper comes first; each later entry is the DataBinderMapperImpl
    // of another package, named by its full path because all of them share this class's simple
    // name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalreren.DataBinderMapperImpl());
    result.add(new com.jalreren.core.DataBinderMapperImpl());
    result.add(new com.jalreren.module_chat.DataBinderMapperImpl());
    result.add(new com.jalreren.module_solmetia.DataBinderMapperImpl());
    result.add(new com.jalreren.twilio_conversation.DataBinderMapperImpl());
    result.add(new com.jalreren.twilio_voip.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of the binding variables by id: 17 entries, 0 to 16, with no gaps, in alphabetical order
   * of name and with "_all" at 0. The capacity 17 equals the entry count. As a nested class it
   * builds its table on the first call to convertBrIdToString rather than when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Id 0 maps to "_all", so convertBrIdToString(0) returns that name rather than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "callback");
      sKeys.put(3, "conversation");
      sKeys.put(4, "data");
      sKeys.put(5, "dto");
      sKeys.put(6, "emr");
      sKeys.put(7, "listener");
      sKeys.put(8, "message");
      sKeys.put(9, "misc");
      sKeys.put(10, "path");
      sKeys.put(11, "respective");
      sKeys.put(12, "scrollListener");
      sKeys.put(13, "slotadapter");
      sKeys.put(14, "state");
      sKeys.put(15, "sub");
      // 16 is the highest id, so convertBrIdToString(17) or any negative id returns null.
      sKeys.put(16, "tip");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: each tag string maps to the R.layout id whose case
   * accepts that same string. It holds 51 entries, one for each layout in
   * INTERNAL_LAYOUT_ID_LOOKUP, and only getLayoutId reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Each key is "layout/", the layout name and "_0", the same string that getDataBinder
      // compares against. A repeated key would replace the earlier entry, since a HashMap keeps
      // one value per key.
      sKeys.put("layout/activity_about_0", com.jalreren.doctor.R.layout.activity_about);
      sKeys.put("layout/activity_emailauth_0", com.jalreren.doctor.R.layout.activity_emailauth);
      sKeys.put("layout/activity_firestore_dialog_0", com.jalreren.doctor.R.layout.activity_firestore_dialog);
      sKeys.put("layout/activity_help_0", com.jalreren.doctor.R.layout.activity_help);
      sKeys.put("layout/activity_home_0", com.jalreren.doctor.R.layout.activity_home);
      sKeys.put("layout/activity_login_0", com.jalreren.doctor.R.layout.activity_login);
      sKeys.put("layout/activity_notification_0", com.jalreren.doctor.R.layout.activity_notification);
      sKeys.put("layout/activity_wallet_0", com.jalreren.doctor.R.layout.activity_wallet);
      sKeys.put("layout/activity_webview_0", com.jalreren.doctor.R.layout.activity_webview);
      sKeys.put("layout/bottomsheet_appointment_menu_0", com.jalreren.doctor.R.layout.bottomsheet_appointment_menu);
      sKeys.put("layout/fragment_add_emr_0", com.jalreren.doctor.R.layout.fragment_add_emr);
      sKeys.put("layout/fragment_all_emr_0", com.jalreren.doctor.R.layout.fragment_all_emr);
      sKeys.put("layout/fragment_appointment_active_0", com.jalreren.doctor.R.layout.fragment_appointment_active);
      sKeys.put("layout/fragment_appointment_list_0", com.jalreren.doctor.R.layout.fragment_appointment_list);
      sKeys.put("layout/fragment_appointment_notification_0", com.jalreren.doctor.R.layout.fragment_appointment_notification);
      sKeys.put("layout/fragment_appointment_tabs_0", com.jalreren.doctor.R.layout.fragment_appointment_tabs);
      sKeys.put("layout/fragment_chat_0", com.jalreren.doctor.R.layout.fragment_chat);
      sKeys.put("layout/fragment_conversation_0", com.jalreren.doctor.R.layout.fragment_conversation);
      sKeys.put("layout/fragment_emr_detail_0", com.jalreren.doctor.R.layout.fragment_emr_detail);
      sKeys.put("layout/fragment_home_0", com.jalreren.doctor.R.layout.fragment_home);
      sKeys.put("layout/fragment_missed_calls_notification_0", com.jalreren.doctor.R.layout.fragment_missed_calls_notification);
      sKeys.put("layout/fragment_notification_0", com.jalreren.doctor.R.layout.fragment_notification);
      sKeys.put("layout/fragment_patient_info_0", com.jalreren.doctor.R.layout.fragment_patient_info);
      sKeys.put("layout/fragment_profile_0", com.jalreren.doctor.R.layout.fragment_profile);
      sKeys.put("layout/fragment_respective_emr_0", com.jalreren.doctor.R.layout.fragment_respective_emr);
      sKeys.put("layout/fragment_schedule_0", com.jalreren.doctor.R.layout.fragment_schedule);
      sKeys.put("layout/fragment_subappointment_0", com.jalreren.doctor.R.layout.fragment_subappointment);
      sKeys.put("layout/fragment_user_guide_detail_0", com.jalreren.doctor.R.layout.fragment_user_guide_detail);
      sKeys.put("layout/fragment_user_guide_list_0", com.jalreren.doctor.R.layout.fragment_user_guide_list);
      sKeys.put("layout/layout_emr_0", com.jalreren.doctor.R.layout.layout_emr);
      sKeys.put("layout/layout_emr_form_0", com.jalreren.doctor.R.layout.layout_emr_form);
      sKeys.put("layout/layout_patient_info_0", com.jalreren.doctor.R.layout.layout_patient_info);
      sKeys.put("layout/mocks_0", com.jalreren.doctor.R.layout.mocks);
      sKeys.put("layout/row_appointment_history_0", com.jalreren.doctor.R.layout.row_appointment_history);
      sKeys.put("layout/row_appointment_ongoing_0", com.jalreren.doctor.R.layout.row_appointment_ongoing);
      sKeys.put("layout/row_appointment_reminder_0", com.jalreren.doctor.R.layout.row_appointment_reminder);
      sKeys.put("layout/row_appointment_upcoming_0", com.jalreren.doctor.R.layout.row_appointment_upcoming);
      sKeys.put("layout/row_appoitment_other_status_0", com.jalreren.doctor.R.layout.row_appoitment_other_status);
      sKeys.put("layout/row_attachment_with_cross_btn_0", com.jalreren.doctor.R.layout.row_attachment_with_cross_btn);
      sKeys.put("layout/row_emr_of_patient_0", com.jalreren.doctor.R.layout.row_emr_of_patient);
      sKeys.put("layout/row_missedcall_notification_0", com.jalreren.doctor.R.layout.row_missedcall_notification);
      sKeys.put("layout/row_notification_items_0", com.jalreren.doctor.R.layout.row_notification_items);
      sKeys.put("layout/row_respective_emr_0", com.jalreren.doctor.R.layout.row_respective_emr);
      sKeys.put("layout/row_schedule_items_0", com.jalreren.doctor.R.layout.row_schedule_items);
      sKeys.put("layout/row_sub_respective_emr_0", com.jalreren.doctor.R.layout.row_sub_respective_emr);
      sKeys.put("layout/row_transaction_history_0", com.jalreren.doctor.R.layout.row_transaction_history);
      sKeys.put("layout/row_upload_failed_doctor_0", com.jalreren.doctor.R.layout.row_upload_failed_doctor);
      sKeys.put("layout/row_upload_loading_doctor_0", com.jalreren.doctor.R.layout.row_upload_loading_doctor);
      sKeys.put("layout/row_upload_success_doctor_0", com.jalreren.doctor.R.layout.row_upload_success_doctor);
      sKeys.put("layout/row_userguide_0", com.jalreren.doctor.R.layout.row_userguide);
      // Last of the 51 entries. No method here writes to the map after this block, and Java class
      // initialization makes these entries visible to any thread that reads sKeys afterwards.
      sKeys.put("layout/viewholder_emr_tips_0", com.jalreren.doctor.R.layout.viewholder_emr_tips);
    }
  }
}
