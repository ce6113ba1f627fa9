/*
 * Maps data-binding layouts to their generated binding classes, and holds no state beyond one
 * static name table. getLayoutId turns a tag string such as "layout/item_fans_0" into a layout
 * resource id. getDataBinder(View) uses that id to pick the binding class whose static bind call
 * wraps the given view. convertBrIdToString turns a numeric binding-variable id back into its name
 * through InnerBrLookup. Unknown input gives null or 0 rather than an exception, so callers must
 * check for those values.
 */
package android.databinding;

import android.view.View;

import com.pocketmanager.R;
import com.mitario.cloudshow.databinding.ActitvityUserBinding;
import com.mitario.cloudshow.databinding.ActitvityUserInfoBinding;
import com.mitario.cloudshow.databinding.ActivityEditContactBinding;
import com.mitario.cloudshow.databinding.ActivityMainActivityBinding;
import com.mitario.cloudshow.databinding.ActivityNoticeInfoBinding;
import com.mitario.cloudshow.databinding.ActivityParticularsBinding;
import com.mitario.cloudshow.databinding.ActivityRelationArtistBinding;
import com.mitario.cloudshow.databinding.ClassifyListBinding;
import com.mitario.cloudshow.databinding.ClassifyListCententScreenBinding;
import com.mitario.cloudshow.databinding.ItemAccountBinding;
import com.mitario.cloudshow.databinding.ItemCkServerBinding;
import com.mitario.cloudshow.databinding.ItemDingYueBinding;
import com.mitario.cloudshow.databinding.ItemDongtaiInfoBinding;
import com.mitario.cloudshow.databinding.ItemFansBinding;
import com.mitario.cloudshow.databinding.ItemFollowBinding;
import com.mitario.cloudshow.databinding.ItemInformationBinding;
import com.mitario.cloudshow.databinding.ItemMyContractBinding;
import com.mitario.cloudshow.databinding.ItemMyNoticeBinding;
import com.mitario.cloudshow.databinding.ItemOrderListBinding;
import com.mitario.cloudshow.databinding.ItemPhotoBinding;
import com.mitario.cloudshow.databinding.ItemPingLunBinding;
import com.mitario.cloudshow.databinding.ItemSeeApplyBinding;
import com.mitario.cloudshow.databinding.ItemTreeBinding;
import com.mitario.cloudshow.databinding.TodayHeadineListBinding;

class DataBinderMapper
{
  static final int TARGET_MIN_SDK = 15;

  public DataBinderMapper()
  {
  }
  
  /**
   * Each case hands the view and component to the matching binding class's bind method and returns
   * what it builds. An id missing from the list, including the 0 that getLayoutId returns for an
   * unknown tag, yields null, so callers must handle a null binding.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId)
  {
    switch(layoutId)
    {
    // Placing default first does not change matching: Java still tries every case label and runs
    // default only when none of them matches.
    default: 
      return null;
    case R.layout.actitvity_user: 
      return ActitvityUserBinding.bind(view, bindingComponent);
    case R.layout.actitvity_user_info: 
      return ActitvityUserInfoBinding.bind(view, bindingComponent);
    case R.layout.activity_edit_contact: 
      return ActivityEditContactBinding.bind(view, bindingComponent);
    case R.layout.activity_main_activity: 
      return ActivityMainActivityBinding.bind(view, bindingComponent);
    case R.layout.activity_notice_info: 
      return ActivityNoticeInfoBinding.bind(view, bindingComponent);
    case R.layout.activity_particulars: 
      return ActivityParticularsBinding.bind(view, bindingComponent);
    case R.layout.activity_relation_artist: 
      return ActivityRelationArtistBinding.bind(view, bindingComponent);
    case R.layout.classify_list: 
      return ClassifyListBinding.bind(view, bindingComponent);
    case R.layout.classify_list_centent_screen: 
      return ClassifyListCententScreenBinding.bind(view, bindingComponent);
    case R.layout.item_account: 
      return ItemAccountBinding.bind(view, bindingComponent);
    case R.layout.item_ck_server: 
      return ItemCkServerBinding.bind(view, bindingComponent);
    case R.layout.item_ding_yue: 
      return ItemDingYueBinding.bind(view, bindingComponent);
    case R.layout.item_dongtai_info: 
      return ItemDongtaiInfoBinding.bind(view, bindingComponent);
    case R.layout.item_fans: 
      return ItemFansBinding.bind(view, bindingComponent);
    case R.layout.item_follow: 
      return ItemFollowBinding.bind(view, bindingComponent);
    case R.layout.item_information: 
      return ItemInformationBinding.bind(view, bindingComponent);
    case R.layout.item_my_contract: 
      return ItemMyContractBinding.bind(view, bindingComponent);
    case R.layout.item_my_notice: 
      return ItemMyNoticeBinding.bind(view, bindingComponent);
    case R.layout.item_order_list: 
      return ItemOrderListBinding.bind(view, bindingComponent);
    case R.layout.item_photo: 
      return ItemPhotoBinding.bind(view, bindingComponent);
    case R.layout.item_ping_lun: 
      return ItemPingLunBinding.bind(view, bindingComponent);
    case R.layout.item_see_apply: 
      return ItemSeeApplyBinding.bind(view, bindingComponent);
    case R.layout.item_tree: 
      return ItemTreeBinding.bind(view, bindingComponent);
    case R.layout.today_headine_list: 
      return TodayHeadineListBinding.bind(view, bindingComponent);
    }
  }
  
  /**
   * The variant for several root views returns null for every layout id, so none of these layouts
   * can be bound from a View array through this mapper.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId)
  {
    return null;
  }
  
  /**
   * The lookup switches on the tag's hash and then confirms with equals. For example,
   * "layout/item_fans_0" lands on its own case, equals succeeds, and R.layout.item_fans is
   * returned. A different string that happens to share that hash fails equals, breaks out and ends
   * at the final return of 0.
   */
  int getLayoutId(String tag)
  {
    // The null check must come before tag.hashCode(), which would throw NullPointerException on a
    // null tag.
    if (tag == null) {
      return 0;
    }
    // Switching on the int hash narrows the search to one candidate in a single step. The equals
    // call inside each case guards against two strings with the same hash.
    switch (tag.hashCode())
    {
    default: 
      break;
    // Each case constant must equal String.hashCode of the literal tested just below it. Renaming
    // a tag or layout means recomputing this number, or the case will never match.
    case -173418165: 
      if (tag.equals("layout/actitvity_user_0")) {
        return R.layout.actitvity_user;
      }
      break;
    case 1595120804: 
      if (tag.equals("layout/actitvity_user_info_0")) {
        return R.layout.actitvity_user_info;
      }
      break;
    case -563839193: 
      if (tag.equals("layout/activity_edit_contact_0")) {
        return R.layout.activity_edit_contact;
      }
      break;
    case 1527291739: 
      if (tag.equals("layout/activity_main_activity_0")) {
        return R.layout.activity_main_activity;
      }
      break;
    case 1302558587: 
      if (tag.equals("layout/activity_notice_info_0")) {
        return R.layout.activity_notice_info;
      }
      break;
    case 1314857924: 
      if (tag.equals("layout/activity_particulars_0")) {
        return R.layout.activity_particulars;
      }
      break;
    case 78523632: 
      if (tag.equals("layout/activity_relation_artist_0")) {
        return R.layout.activity_relation_artist;
      }
      break;
    case 2068854277: 
      if (tag.equals("layout/classify_list_0")) {
        return R.layout.classify_list;
      }
      break;
    case -853478108: 
      if (tag.equals("layout/classify_list_centent_screen_0")) {
        return R.layout.classify_list_centent_screen;
      }
      break;
    case 2026784247: 
      if (tag.equals("layout/item_account_0")) {
        return R.layout.item_account;
      }
      break;
    case 1366041924: 
      if (tag.equals("layout/item_ck_server_0")) {
        return R.layout.item_ck_server;
      }
      break;
    case -1577226368: 
      if (tag.equals("layout/item_ding_yue_0")) {
        return R.layout.item_ding_yue;
      }
      break;
    case 840853933: 
      if (tag.equals("layout/item_dongtai_info_0")) {
        return R.layout.item_dongtai_info;
      }
      break;
    case -1688972616: 
      if (tag.equals("layout/item_fans_0")) {
        return R.layout.item_fans;
      }
      break;
    case -128071511: 
      if (tag.equals("layout/item_follow_0")) {
        return R.layout.item_follow;
      }
      break;
    case -661841738: 
      if (tag.equals("layout/item_information_0")) {
        return R.layout.item_information;
      }
      break;
    case -170682481: 
      if (tag.equals("layout/item_my_contract_0")) {
        return R.layout.item_my_contract;
      }
      break;
    case -1968625963: 
      if (tag.equals("layout/item_my_notice_0")) {
        return R.layout.item_my_notice;
      }
      break;
    case 1021304039: 
      if (tag.equals("layout/item_order_list_0")) {
        return R.layout.item_order_list;
      }
      break;
    case -332067076: 
      if (tag.equals("layout/item_photo_0")) {
        return R.layout.item_photo;
      }
      break;
    case 347581744: 
      if (tag.equals("layout/item_ping_lun_0")) {
        return R.layout.item_ping_lun;
      }
      break;
    case 1789780172: 
      if (tag.equals("layout/item_see_apply_0")) {
        return R.layout.item_see_apply;
      }
      break;
    case -1272746218: 
      if (tag.equals("layout/item_tree_0")) {
        return R.layout.item_tree;
      }
      break;
    case 1926932081: 
      if (tag.equals("layout/today_headine_list_0")) {
        return R.layout.today_headine_list;
      }
      break;
    }
    // Reached either when no case matches the hash or when the hash matched but equals failed; 0
    // tells the caller that no binding layout exists for this tag.
    return 0;
  }
  
  /**
   * Ids outside 0 to sKeys.length - 1 give null instead of throwing
   * ArrayIndexOutOfBoundsException. With the 21-entry table, id 0 gives "_all", id 1 gives
   * "classfillet", and both -1 and 21 give null.
   */
  String convertBrIdToString(int id)
  {
    if ((id < 0) || (id >= InnerBrLookup.sKeys.length)) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  
  /**
   * An entry's position in the array is its binding variable id. Entries must stay in id order,
   * since inserting or removing one shifts every later id.
   */
  private static class InnerBrLookup
  {
    static String[] sKeys = { "_all", "classfillet", "commentList", "contract", "data", "dingyue", "fwnoticInfoentity", "mineFactory", "myFollow", "myInformation", "myMoneyInfo", "myNotice", "myOrder", "myRelationArtist", "noticInfoentity", "photo", "", "relationArtist", "seeApply", "today", "" };
  }
}
