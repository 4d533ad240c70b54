/*
 * Maps Android layout resource ids and root-view tags to data-binding objects for 228 layouts.
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a dense local number from 1 to 228.
 * getDataBinder checks that the root view has a tag, then sends numbers 1 to 150 to three static
 * helpers in blocks of 50 and handles 151 to 228 in its own switch. Each case accepts only the
 * exact tag string of its layout and builds the matching binding, either with a plain constructor
 * call or by reading view slots from BindingUtil.mapBindings, clearing tags and invalidating.
 * TagIdMap holds the reverse table, from tag string to layout id, for getLayoutId.
 */
package com.tellania.app;

import app.animation.StringHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import app.ui.screen.BundleParserFactory;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.JobItemBinding2;
import app.ui.binding.TagInfoBinding;
import app.ui.binding.ButtonRowBinding;
import app.ui.binding.ActionPanelBinding;
import app.ui.binding.ActivityMapBinding;
import app.ui.binding.AdTermBinding;
import app.ui.binding.AgreeDialogBinding;
import app.ui.binding.AlarmAlertBinding;
import app.ui.binding.AlarmSettingsBinding;
import app.ui.binding.AppInfoBinding;
import app.ui.binding.CallAlertPrivacyBinding;
import app.ui.binding.CallSettingBinding;
import app.ui.binding.ConditionSearchBindingImpl;
import app.ui.binding.ConsentOptionsBinding;
import app.ui.binding.DateTitleBinding;
import app.ui.binding.DetailSearchBinding;
import app.ui.binding.DetailTipBinding;
import app.ui.binding.DetailWebBinding;
import app.ui.binding.ConditionSettingBinding;
import app.ui.binding.MapFragmentBinding3;
import app.ui.binding.ListSectionBinding;
import app.ui.binding.PushSettingBinding;
import app.ui.binding.CameraShutterBinding;
import app.ui.binding.CameraPreviewBinding;
import app.ui.binding.ChatAgreeBinding;
import app.ui.binding.RecyclerItemBinding;
import binding.FragmentCodeSelectDefaultTabBinding;
import binding.FragmentCodeSelectFixTabBinding;
import app.ui.binding.AreaSpotTabsBinding;
import app.ui.binding.FragmentContainerBinding2;
import app.ui.binding.WebLoadingBinding;
import app.ui.binding.ImageCardBinding;
import app.ui.binding.WebViewBinding3;
import binding.FragmentFileUploadBinding;
import binding.FragmentFinishAdBinding;
import app.ui.binding.FlutterContainerBinding;
import app.ui.binding.ChatListBinding;
import app.ui.binding.MainTabBinding;
import binding.FragmentGigmonRegBinding;
import app.ui.binding.SearchHeaderBindingImpl;
import app.ui.binding.LottieHeaderBinding;
import app.ui.binding.MainFragmentBinding3;
import app.ui.binding.SideMenuBinding;
import app.ui.binding.ToolsFooterBinding;
import app.ui.binding.ContentWebBinding;
import app.ui.binding.ItemWebViewBinding;
import app.ui.binding.MapFragmentBindingImpl;
import app.ui.binding.ItemDetailBinding2;
import app.ui.binding.UserMenuBinding;
import app.ui.binding.UserTypeBinding;
import app.ui.binding.ProfileInfoBinding;
import binding.FragmentNewUserIndiSuitBinding;
import app.ui.binding.NewUserFragmentBinding;
import app.ui.binding.MapFragmentBinding;
import app.ui.binding.HeaderSearchBinding;
import app.ui.binding.FragmentSubMainBinding;
import app.ui.binding.CalvabexListItemBinding;
import app.ui.binding.HomeMoniBinding;
import app.ui.binding.ImageBinding;
import app.ui.binding.RadioRowBinding;
import app.ui.binding.AlarmIconBinding;
import app.ui.binding.CardTextBinding;
import app.ui.binding.TagItemBinding;
import app.ui.binding.AlbaToolsFooterBinding;
import app.ui.binding.PostItemBinding;
import app.ui.binding.ClickableItemBinding;
import app.ui.binding.ItemMapRecruitBinding;
import app.ui.binding.JobItemBinding;
import app.ui.binding.MapBubbleTextBinding;
import app.ui.binding.ClickableTextItemBinding;
import app.ui.binding.PlusButtonBinding;
import app.ui.binding.TextRowBinding;
import app.ui.binding.BannerItemBinding;
import app.ui.binding.ClickableBinding;
import app.ui.binding.ResultCountBinding;
import app.ui.binding.ConditionItemBinding;
import app.ui.binding.ConditionItemBinding2;
import app.ui.binding.NamedClickBinding;
import app.ui.binding.ItemInfoBindingImpl;
import app.ui.binding.ConditionPopupBinding;
import app.ui.binding.InterestCorpBinding;
import app.ui.binding.CorpItemBinding;
import app.ui.binding.RadioItemBinding2;
import app.ui.binding.CardItemBinding;
import app.ui.binding.LabelRowBinding;
import app.ui.binding.MapRecruitItemBinding;
import app.ui.binding.OptionSelectBinding;
import app.ui.binding.CardToggleBinding;
import app.ui.binding.KeywordListBinding;
import app.ui.binding.FooterTextBinding;
import app.ui.binding.EmptyBinding;
import app.ui.binding.EmptyBinding2;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.PlaceholderBinding;
import app.ui.binding.RecentFavoriteBannerBinding;
import app.ui.binding.LaboratoryFragmentBinding;
import app.ui.binding.LiveChatPanelBinding;
import app.ui.binding.LoginFragmentBinding2;
import app.ui.binding.CoachMarkBinding;
import app.ui.binding.MainDrawerBinding;
import app.ui.binding.MainFragmentBinding;
import app.ui.binding.MapFragmentBinding2;
import app.ui.binding.MapViewBinding2;
import app.ui.binding.MySpotInputBinding;
import app.ui.binding.OnboardingBinding2;
import app.ui.binding.PermissionGuideBinding2;
import app.ui.binding.PickerBinding;
import app.ui.binding.PopupAppbarBinding;
import app.ui.binding.PopupBinding;
import app.ui.binding.PopupListBinding;
import app.ui.binding.ProgressBinding;
import app.ui.binding.ProgressBinding3;
import app.ui.binding.RecruitListBinding;
import app.ui.binding.RecruitListBinding2;
import app.ui.binding.RecyclerListBinding3;
import app.ui.binding.SaveSpotBinding;
import app.ui.binding.SearchBinding;
import app.ui.binding.SearchDetailBinding;
import app.ui.binding.SettingsMenuBinding;
import app.ui.binding.SlideInOverlayBinding;
import app.ui.binding.SuitDetailBinding;
import app.ui.binding.TermsBinding;
import app.ui.binding.AlarmItemBinding;
import app.ui.binding.ButtonSectionBinding;
import app.ui.binding.SettingChildItemBinding;
import app.ui.binding.CheckItemBinding;
import app.ui.binding.SettingDimenBinding;
import app.ui.binding.MapTagBinding;
import app.ui.binding.FooterBinding4;
import app.ui.binding.PagerHeaderBinding;
import app.ui.binding.ItemListBinding;
import app.ui.binding.BannerImageBinding;
import app.ui.binding.BlurSummaryBindingImpl;
import app.ui.binding.ItemListBinding2;
import app.ui.binding.TouchableItemBinding;
import app.ui.binding.TitleItemBinding;
import app.ui.binding.MessageItemBinding;
import app.ui.binding.IconNumberBinding;
import app.ui.binding.CaptureGuideBinding;
import app.ui.binding.AreaItemBinding;
import app.ui.binding.OptionItemBinding;
import app.ui.binding.CheckBoxItemBinding;
import app.ui.binding.TextButtonBinding;
import app.ui.binding.TitleTextBinding;
import app.ui.binding.SubwayBannerBinding;
import app.ui.binding.CheckableTagItemBinding;
import app.ui.binding.CountBadgeBinding;
import app.ui.binding.ItemSelectBinding2;
import app.ui.binding.PopupBinding2;
import app.ui.binding.ViewCommonWebViewCaptureBinding;
import app.ui.binding.DescriptionItemBinding;
import app.ui.binding.CheckableItemBinding2;
import app.ui.binding.ItemSelectableBinding;
import app.ui.binding.SelectButtonBinding;
import app.ui.binding.ButtonSearchBindingImpl;
import app.ui.binding.ImageTextItemBinding3;
import app.ui.binding.ConditionTimeBinding;
import app.ui.binding.CycleItemBinding;
import app.ui.binding.SettingItemBinding;
import app.ui.binding.TitleBinding2;
import app.ui.binding.InputFormBinding;
import app.ui.binding.SearchInputBinding;
import app.ui.binding.TitleListBinding;
import app.ui.binding.CenterTextListBinding;
import app.ui.binding.FilterSheetBinding;
import app.ui.binding.FilterSheetBinding2;
import app.ui.binding.ChatRoomDateBinding;
import app.ui.binding.FavoriteMenuBinding;
import app.ui.binding.FooterBindingImpl;
import app.ui.binding.HomeBottomBinding;
import app.ui.binding.JobCardItemBinding;
import app.ui.binding.ChatDateItemBinding;
import app.ui.binding.ChatDateBinding;
import app.ui.binding.TextItemBinding2;
import app.ui.binding.ChatBinding;
import app.ui.binding.CalvabexChatRoomBinding;
import app.ui.binding.ChatDateBinding2;
import app.ui.binding.HotspotTipBinding2;
import app.ui.binding.TipBinding2;
import app.ui.binding.CardListBinding2;
import app.ui.binding.SearchHomeBinding;
import app.ui.binding.KeywordGuideBindingImpl;
import app.ui.binding.CropListBinding;
import app.ui.binding.LoginFragmentBinding;
import app.ui.binding.LoginFormBinding;
import app.ui.binding.SnsLoginBinding;
import app.ui.binding.ProfileBannerBinding;
import binding.ViewMapBbBBinding;
import app.ui.binding.MapPeopleBinding;
import app.ui.binding.PeopleMapBinding;
import app.ui.binding.WebContainerBinding;
import binding.ViewMapPageListBinding;
import app.ui.binding.PagerSectionBinding;
import app.ui.binding.SearchListBinding;
import app.ui.binding.HotspotTipBinding;
import app.ui.binding.TipBinding;
import app.ui.binding.ItemMenuEndBinding;
import app.ui.binding.ItemHeaderBindingImpl;
import app.ui.binding.LabelBinding;
import app.ui.binding.SelectableItemBinding;
import app.ui.binding.FrameBinding2;
import app.ui.binding.MapLocationItemBinding;
import app.ui.binding.ShortcutPositionBinding;
import app.ui.binding.NearAreaBinding;
import app.ui.binding.HotspotItemBinding;
import binding.ViewNewUserTeenItemBinding;
import app.ui.binding.RecruitItemTopBinding;
import app.ui.binding.PermissionGuideBinding;
import app.ui.binding.ArrowItemBinding;
import app.ui.binding.SearchBarBinding4;
import app.ui.binding.SearchBarBinding6;
import app.ui.binding.SearchBarBinding8;
import app.ui.binding.TickerCountBinding;
import app.ui.binding.SmartAlbaWebBinding;
import app.ui.binding.SuggestCountBinding;
import app.ui.binding.ButtonItemBinding;
import app.ui.binding.HotspotBinding;
import app.ui.binding.CheckableItemBinding3;
import app.ui.binding.ItemNameBinding;
import app.ui.binding.TextItemBinding;
import app.ui.binding.ActionButtonBinding;
import app.ui.binding.ItemTextBinding;
import app.ui.binding.WebViewBinding;
import app.ui.binding.WebBrowserBinding;
import app.ui.binding.WebPageBinding2;
import app.ui.binding.WebViewBinding4;
import app.ui.binding.WebViewBindingImpl;

import com.tellania.app.ui.common.custom_view.TouchViewPager;
import com.tellania.app.web.ABWebView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.BindingUtil;
import databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Overrides getDataBinder twice, getLayoutId and collectDependencies from the DataBinderMapper
 * base in the databinding package. The class keeps no instance state, so every lookup goes through
 * the two static tables. INTERNAL_LAYOUT_ID_LOOKUP is filled once when this class is initialised.
 * TagIdMap is filled when that nested class is first used.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because getDataBinder treats 0 as not found:
   * SparseIntArray.get returns 0 for a missing key, so a layout mapped to 0 would never reach its
   * case. The numbers run without gaps up to 228, and the block arithmetic in getDataBinder
   * depends on that. Every number from 1 to 50 must have its case in getDataBinder1To50, every
   * number from 51 to 100 in getDataBinder51To100, and so on.
   */
  private static final int LAYOUT_ACTIVITYAPPALARMSETTING = 1;

  private static final int LAYOUT_ACTIVITYAPPINFO = 2;

  private static final int LAYOUT_ACTIVITYCALLSETTING = 3;

  private static final int LAYOUT_ACTIVITYCODESELECTPOPUP = 4;

  private static final int LAYOUT_ACTIVITYCOMMONACTIONBARWEBVIEW = 5;

  private static final int LAYOUT_ACTIVITYCOMMONWEBVIEW = 6;

  private static final int LAYOUT_ACTIVITYDEBUGSETTING = 7;

  private static final int LAYOUT_ACTIVITYDETAILSEARCH = 8;

  private static final int LAYOUT_ACTIVITYDETAILSEARCHPICKER = 9;

  private static final int LAYOUT_ACTIVITYDETAILSEARCHSUIT = 10;

  private static final int LAYOUT_ACTIVITYEXECLOGIN = 11;

  private static final int LAYOUT_ACTIVITYFULLIMAGEVIEW = 12;

  private static final int LAYOUT_ACTIVITYGIGMONCHATROOM = 13;

  private static final int LAYOUT_ACTIVITYGIGMONLOGIN = 14;

  private static final int LAYOUT_ACTIVITYINAPPWEBBROWSER = 15;

  private static final int LAYOUT_ACTIVITYINTERESTCORPMAP = 16;

  private static final int LAYOUT_ACTIVITYKEYWORDSEARCH = 17;

  private static final int LAYOUT_ACTIVITYKEYWORDSEARCHTYPEB = 18;

  private static final int LAYOUT_ACTIVITYLABORATORY = 19;

  private static final int LAYOUT_ACTIVITYLOGIN = 20;

  private static final int LAYOUT_ACTIVITYMAIN = 21;

  private static final int LAYOUT_ACTIVITYMONCAPTURE = 22;

  private static final int LAYOUT_ACTIVITYNEWUSER = 23;

  private static final int LAYOUT_ACTIVITYONBOARDING = 24;

  private static final int LAYOUT_ACTIVITYSETTING = 25;

  private static final int LAYOUT_ACTIVITYSPLASH = 26;

  private static final int LAYOUT_ACTIVITYWORKPLACEMAP = 27;

  private static final int LAYOUT_CUSTOMTOAST = 28;

  private static final int LAYOUT_DIALOGADVERTISINGPOPUP1 = 29;

  private static final int LAYOUT_DIALOGADVERTISINGPOPUP2 = 30;

  private static final int LAYOUT_DIALOGALBAMONZMAPRECRUITLIST = 31;

  private static final int LAYOUT_DIALOGAPPLELOGIN = 32;

  private static final int LAYOUT_DIALOGCALLSETTING = 33;

  private static final int LAYOUT_DIALOGFINDMONISUCCESS = 34;

  private static final int LAYOUT_DIALOGGIGMONCHATLISTMENUALERT = 35;

  private static final int LAYOUT_DIALOGGIGMONCONFIRM = 36;

  private static final int LAYOUT_DIALOGGIGMONSPLASH = 37;

  private static final int LAYOUT_DIALOGHTML = 38;

  private static final int LAYOUT_DIALOGINTERESTFOLDER = 39;

  private static final int LAYOUT_DIALOGMAPAGREE = 40;

  private static final int LAYOUT_DIALOGMAPRECRUITLIST = 41;

  private static final int LAYOUT_DIALOGMYSPOT = 42;

  private static final int LAYOUT_DIALOGMYSPOTINPUT = 43;

  private static final int LAYOUT_DIALOGPUSHAGREE = 44;

  private static final int LAYOUT_DIALOGSCRAPLOGIN = 45;

  private static final int LAYOUT_DIALOGSUITSELECTOR = 46;

  private static final int LAYOUT_DIALOGUSERRECOMMEND = 47;

  private static final int LAYOUT_FRAGMENTALBAMAP = 48;

  private static final int LAYOUT_FRAGMENTALBATOOLS = 49;

  /**
   * Last number of the first block: (50 - 1) / 50 is 0, so this layout is sent to
   * getDataBinder1To50. If it were renumbered to 51 it would go to getDataBinder51To100, which has
   * no case for it and would return null.
   */
  private static final int LAYOUT_FRAGMENTALBAMONZALARM = 50;

  /**
   * First number of the second block: (51 - 1) / 50 is 1, so getDataBinder51To100 must carry this
   * case.
   */
  private static final int LAYOUT_FRAGMENTALBAMONZCONDITION = 51;

  private static final int LAYOUT_FRAGMENTALBAMONZMAP = 52;

  private static final int LAYOUT_FRAGMENTALBAMONZPART = 53;

  private static final int LAYOUT_FRAGMENTALBAMONZPAY = 54;

  private static final int LAYOUT_FRAGMENTCAPTURE = 55;

  private static final int LAYOUT_FRAGMENTCAPTUREPREVIEW = 56;

  private static final int LAYOUT_FRAGMENTCHATAGREE = 57;

  private static final int LAYOUT_FRAGMENTCODESELECTDEFAULTLIST = 58;

  private static final int LAYOUT_FRAGMENTCODESELECTDEFAULTTAB = 59;

  private static final int LAYOUT_FRAGMENTCODESELECTFIXTAB = 60;

  private static final int LAYOUT_FRAGMENTCODESELECTMULTIAREA = 61;

  private static final int LAYOUT_FRAGMENTEVENTVIEW = 62;

  private static final int LAYOUT_FRAGMENTEXTERNALAPPLYBOTTOMSHEET = 63;

  private static final int LAYOUT_FRAGMENTFILEUPLOAD = 64;

  private static final int LAYOUT_FRAGMENTFINISHAD = 65;

  private static final int LAYOUT_FRAGMENTFLUTTERALBAMAP = 66;

  private static final int LAYOUT_FRAGMENTGIGMONCHATLIST = 67;

  private static final int LAYOUT_FRAGMENTGIGMONMAIN = 68;

  private static final int LAYOUT_FRAGMENTGIGMONREG = 69;

  private static final int LAYOUT_FRAGMENTGIGMONSUBMAIN = 70;

  private static final int LAYOUT_FRAGMENTMAIN = 71;

  private static final int LAYOUT_FRAGMENTMAINAPPBARMSA = 72;

  private static final int LAYOUT_FRAGMENTMAINAPPBARMSAV2 = 73;

  private static final int LAYOUT_FRAGMENTMAINMENU = 74;

  private static final int LAYOUT_FRAGMENTMAINTAB = 75;

  private static final int LAYOUT_FRAGMENTMAINV2 = 76;

  private static final int LAYOUT_FRAGMENTNEWALBAMAP = 77;

  private static final int LAYOUT_FRAGMENTNEWUSER021 = 78;

  private static final int LAYOUT_FRAGMENTNEWUSER022 = 79;

  private static final int LAYOUT_FRAGMENTNEWUSERCORP = 80;

  private static final int LAYOUT_FRAGMENTNEWUSERINDI = 81;

  private static final int LAYOUT_FRAGMENTNEWUSERINDISUIT = 82;

  private static final int LAYOUT_FRAGMENTNEWUSERMAIN = 83;

  private static final int LAYOUT_FRAGMENTPEOPLEMAP = 84;

  private static final int LAYOUT_FRAGMENTSUBMAIN = 85;

  private static final int LAYOUT_FRAGMENTSUBMAINAPPBAR = 86;

  private static final int LAYOUT_ITEMALARMBOTTOMSETTING = 87;

  private static final int LAYOUT_ITEMALARMPERSONAL = 88;

  private static final int LAYOUT_ITEMALBAPINPAGE = 89;

  private static final int LAYOUT_ITEMALBATAG = 90;

  private static final int LAYOUT_ITEMALBATOOLS = 91;

  private static final int LAYOUT_ITEMALBAMONZFILTEREXTENSION = 92;

  private static final int LAYOUT_ITEMALBAMONZFILTERNORMAL = 93;

  private static final int LAYOUT_ITEMALBAMONZFILTERRESET = 94;

  private static final int LAYOUT_ITEMALBAMONZMAPRECRUIT = 95;

  private static final int LAYOUT_ITEMALBAMONZMAPRECRUITPREVIEW = 96;

  private static final int LAYOUT_ITEMALBAMONZMYPLACE = 97;

  private static final int LAYOUT_ITEMALBAMONZPART = 98;

  private static final int LAYOUT_ITEMALBAMONZSETPLACE = 99;

  /**
   * (100 - 1) / 50 is 1, which keeps item_auto_keyword in getDataBinder51To100 as the last case of
   * that helper.
   */
  private static final int LAYOUT_ITEMAUTOKEYWORD = 100;

  /**
   * (101 - 1) / 50 is 2, so the cases for this number and every number up to 150 live in
   * getDataBinder101To150.
   */
  private static final int LAYOUT_ITEMAUTOKEYWORDTYPEB = 101;

  private static final int LAYOUT_ITEMBANNERALBAMONZ = 102;

  private static final int LAYOUT_ITEMBANNERMATCHALBA = 103;

  private static final int LAYOUT_ITEMBUBBLE = 104;

  private static final int LAYOUT_ITEMCONDITION = 105;

  private static final int LAYOUT_ITEMCONDITIONKEYWORD = 106;

  private static final int LAYOUT_ITEMFAVORITEKEYWORDTYPEB = 107;

  private static final int LAYOUT_ITEMINTERESTCONDITION = 108;

  private static final int LAYOUT_ITEMINTERESTCORP = 109;

  private static final int LAYOUT_ITEMINTERESTDETAIL = 110;

  private static final int LAYOUT_ITEMINTERESTFOLDER = 111;

  private static final int LAYOUT_ITEMINTERESTPAGE = 112;

  private static final int LAYOUT_ITEMMAPPAGE = 113;

  private static final int LAYOUT_ITEMMAPRECRUIT = 114;

  private static final int LAYOUT_ITEMMAPRECRUITPREVIEW = 115;

  private static final int LAYOUT_ITEMMAPTAGEXCEPT = 116;

  private static final int LAYOUT_ITEMMATCHKEYWORDTYPEB = 117;

  private static final int LAYOUT_ITEMMYSPOT = 118;

  private static final int LAYOUT_ITEMONBOARDING1 = 119;

  private static final int LAYOUT_ITEMONBOARDING2 = 120;

  private static final int LAYOUT_ITEMONBOARDING3 = 121;

  private static final int LAYOUT_ITEMONBOARDING4 = 122;

  private static final int LAYOUT_ITEMRECENTKEYWORDTYPEB = 123;

  private static final int LAYOUT_MAINCOACHMARK = 124;

  private static final int LAYOUT_VIEWALARMITEM = 125;

  private static final int LAYOUT_VIEWALARMITEMBOTTOM = 126;

  private static final int LAYOUT_VIEWALARMITEMCHILD = 127;

  private static final int LAYOUT_VIEWALARMITEMNONE = 128;

  private static final int LAYOUT_VIEWALARMITEMTITLE = 129;

  private static final int LAYOUT_VIEWALBAMAPTAG = 130;

  private static final int LAYOUT_VIEWALBAPAGELIST = 131;

  private static final int LAYOUT_VIEWALBATOOLS = 132;

  private static final int LAYOUT_VIEWALBAMONZMAPRECRUIT = 133;

  private static final int LAYOUT_VIEWALBAMONZSEARCHCONDITION = 134;

  private static final int LAYOUT_VIEWBIZMONSPLASH = 135;

  private static final int LAYOUT_VIEWBOTTOMMENU = 136;

  private static final int LAYOUT_VIEWBOTTOMSHEETLISTFRAGMENT = 137;

  private static final int LAYOUT_VIEWCALLTOASTAPPLY = 138;

  private static final int LAYOUT_VIEWCALLTOASTDEFAULT = 139;

  private static final int LAYOUT_VIEWCALLTOASTSCAM = 140;

  private static final int LAYOUT_VIEWCALLTOASTSMS = 141;

  private static final int LAYOUT_VIEWCAPTURETOAST = 142;

  private static final int LAYOUT_VIEWCODEAREACHILD = 143;

  private static final int LAYOUT_VIEWCODEDEFAULTCHILD01 = 144;

  private static final int LAYOUT_VIEWCODEDEFAULTCHILD02 = 145;

  private static final int LAYOUT_VIEWCODEDEFAULTCHILD03 = 146;

  private static final int LAYOUT_VIEWCODEDEFAULTCHILD03TITLE = 147;

  private static final int LAYOUT_VIEWCODEDEFAULTCHILDSINGLE = 148;

  private static final int LAYOUT_VIEWCODEDEFAULTCHILDSUBWAY = 149;

  /**
   * (150 - 1) / 50 is 2, the last number sent to getDataBinder101To150. 151 gives block 3, which
   * none of the helpers takes.
   */
  private static final int LAYOUT_VIEWCODESEARCHKEYWORD = 150;

  /**
   * First number handled by the switch inside getDataBinder itself, because block 3 has no helper.
   * Every number from here to 228 has a case in that switch.
   */
  private static final int LAYOUT_VIEWCODESELECTBUBBLEITEM = 151;

  private static final int LAYOUT_VIEWCODESELECTMAINAREA = 152;

  private static final int LAYOUT_VIEWCOMMONPOPUPAPPBAR = 153;

  private static final int LAYOUT_VIEWCOMMONWEBVIEWCAPTURE = 154;

  private static final int LAYOUT_VIEWCOMMONWEBVIEWSCRAP = 155;

  private static final int LAYOUT_VIEWDETAILSEARCHAGE = 156;

  private static final int LAYOUT_VIEWDETAILSEARCHAREA = 157;

  private static final int LAYOUT_VIEWDETAILSEARCHBUBBLEITEM = 158;

  private static final int LAYOUT_VIEWDETAILSEARCHBUTTON = 159;

  private static final int LAYOUT_VIEWDETAILSEARCHCHILDITEM = 160;

  private static final int LAYOUT_VIEWDETAILSEARCHCHILDTIME = 161;

  private static final int LAYOUT_VIEWDETAILSEARCHCHILDWEEK = 162;

  private static final int LAYOUT_VIEWDETAILSEARCHEDU = 163;

  private static final int LAYOUT_VIEWDETAILSEARCHGENDER = 164;

  private static final int LAYOUT_VIEWDETAILSEARCHJOBTYPE = 165;

  private static final int LAYOUT_VIEWDETAILSEARCHKEYWORD = 166;

  private static final int LAYOUT_VIEWDETAILSEARCHNAME = 167;

  private static final int LAYOUT_VIEWDETAILSEARCHPART = 168;

  private static final int LAYOUT_VIEWDETAILSEARCHTERM = 169;

  private static final int LAYOUT_VIEWDETAILSEARCHTIME = 170;

  private static final int LAYOUT_VIEWDETAILSEARCHWEEK = 171;

  private static final int LAYOUT_VIEWEVENT = 172;

  private static final int LAYOUT_VIEWFAVMENU = 173;

  private static final int LAYOUT_VIEWFOOTER = 174;

  private static final int LAYOUT_VIEWFOOTERBOTTOM = 175;

  private static final int LAYOUT_VIEWGIGMONCHATLISTROW = 176;

  private static final int LAYOUT_VIEWGIGMONCHATROMDATETEXT = 177;

  private static final int LAYOUT_VIEWGIGMONCHATROMDEALTEXT = 178;

  private static final int LAYOUT_VIEWGIGMONCHATROMLEFTIMAGE = 179;

  private static final int LAYOUT_VIEWGIGMONCHATROMLEFTTEXT = 180;

  private static final int LAYOUT_VIEWGIGMONCHATROMMYIMAGE = 181;

  private static final int LAYOUT_VIEWGIGMONCHATROMMYTEXT = 182;

  private static final int LAYOUT_VIEWHOTSPOTTIP = 183;

  private static final int LAYOUT_VIEWHOTSPOTTIPORI = 184;

  private static final int LAYOUT_VIEWINTERESTPINDETAIL = 185;

  private static final int LAYOUT_VIEWKEYWORDGUIDE = 186;

  private static final int LAYOUT_VIEWKEYWORDGUIDETYPEB = 187;

  private static final int LAYOUT_VIEWLOGINCORPSAVED = 188;

  private static final int LAYOUT_VIEWLOGINDEFAULT = 189;

  private static final int LAYOUT_VIEWLOGININPUT = 190;

  private static final int LAYOUT_VIEWLOGINSOCIAL = 191;

  private static final int LAYOUT_VIEWLOGINTAB = 192;

  private static final int LAYOUT_VIEWMAPBBB = 193;

  private static final int LAYOUT_VIEWMAPBBS = 194;

  private static final int LAYOUT_VIEWMAPBBSS = 195;

  private static final int LAYOUT_VIEWMAPBOTTOMSHEET = 196;

  private static final int LAYOUT_VIEWMAPPAGELIST = 197;

  private static final int LAYOUT_VIEWMAPRECRUIT = 198;

  private static final int LAYOUT_VIEWMAPSEARCHCONDITION = 199;

  private static final int LAYOUT_VIEWMAPSIDEBUTTONS = 200;

  private static final int LAYOUT_VIEWMAPTAGTIP = 201;

  private static final int LAYOUT_VIEWMENUITEM = 202;

  private static final int LAYOUT_VIEWMENUITEMTITLE = 203;

  private static final int LAYOUT_VIEWMENUTAB = 204;

  private static final int LAYOUT_VIEWMENUTABBOTTOM = 205;

  private static final int LAYOUT_VIEWMENUTABNULL = 206;

  private static final int LAYOUT_VIEWMOVEBUBBLE = 207;

  private static final int LAYOUT_VIEWMYCUSTOMPOSITION = 208;

  private static final int LAYOUT_VIEWNEARBYAREA = 209;

  private static final int LAYOUT_VIEWNEARBYHOTSPOT = 210;

  private static final int LAYOUT_VIEWNEWUSERTEENITEM = 211;

  private static final int LAYOUT_VIEWPEOPLEMAPTOPINFO = 212;

  private static final int LAYOUT_VIEWPERMISSIONGUIDE = 213;

  private static final int LAYOUT_VIEWSEARCHPERIODTIP = 214;

  private static final int LAYOUT_VIEWSEARCHTOOLBAR = 215;

  private static final int LAYOUT_VIEWSEARCHTOOLBAR1 = 216;

  private static final int LAYOUT_VIEWSEARCHTOOLBAR2 = 217;

  private static final int LAYOUT_VIEWSMARTALBATICKER = 218;

  private static final int LAYOUT_VIEWSMARTALBATOOLS = 219;

  private static final int LAYOUT_VIEWSUGGESTREPLYTICKER = 220;

  private static final int LAYOUT_VIEWSUITSETITEM = 221;

  private static final int LAYOUT_VIEWTOASTHOTSPOT = 222;

  private static final int LAYOUT_VIEWUSERRECOMMENDAREA = 223;

  private static final int LAYOUT_VIEWUSERRECOMMENDPART = 224;

  private static final int LAYOUT_VIEWUSERRECOMMENDTITLE = 225;

  private static final int LAYOUT_VIEWUSERSAVEFOOTER = 226;

  private static final int LAYOUT_VIEWUSERSAVEITEM = 227;

  /**
   * Highest local number. The count 228 matches the initial capacity of INTERNAL_LAYOUT_ID_LOOKUP,
   * the 228 puts in the static block below, the capacity of TagIdMap.tagToId and the 228 tags that
   * TagIdMap registers. Adding a layout needs a constant 229, a put, a TagIdMap entry and a case
   * in the switch inside getDataBinder.
   */
  private static final int LAYOUT_VIEWWEBCONTAINER = 228;

  /**
   * Keyed by R.layout resource id, with the local number above as the value. SparseIntArray keeps
   * its keys sorted and finds them by binary search. It returns 0 for an absent key, and
   * getDataBinder reads that 0 as a layout this mapper does not handle.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(228);

  static {
    // Runs once, when the class is initialised, so the table is complete before any getDataBinder
    // call can read it. Each put pairs one R.layout id with its constant. A second put with the
    // same layout id would replace the first value, and a layout with no put falls through
    // getDataBinder to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_alarm_setting, LAYOUT_ACTIVITYAPPALARMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_info, LAYOUT_ACTIVITYAPPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_setting, LAYOUT_ACTIVITYCALLSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code_select_popup, LAYOUT_ACTIVITYCODESELECTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_actionbar_webview, LAYOUT_ACTIVITYCOMMONACTIONBARWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_webview, LAYOUT_ACTIVITYCOMMONWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debug_setting, LAYOUT_ACTIVITYDEBUGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_search, LAYOUT_ACTIVITYDETAILSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_search_picker, LAYOUT_ACTIVITYDETAILSEARCHPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_search_suit, LAYOUT_ACTIVITYDETAILSEARCHSUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exec_login, LAYOUT_ACTIVITYEXECLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_image_view, LAYOUT_ACTIVITYFULLIMAGEVIEW);
    // The constant name and the layout name differ here, and this put is the only link between
    // them. The same holds for each GIGMON constant below, each of which is paired with a calvabex
    // layout, and each case checks the calvabex tag string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calvabex_chat_room, LAYOUT_ACTIVITYGIGMONCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calvabex_login, LAYOUT_ACTIVITYGIGMONLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inapp_web_browser, LAYOUT_ACTIVITYINAPPWEBBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_interest_corp_map, LAYOUT_ACTIVITYINTERESTCORPMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_keyword_search, LAYOUT_ACTIVITYKEYWORDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_keyword_search_type_b, LAYOUT_ACTIVITYKEYWORDSEARCHTYPEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_laboratory, LAYOUT_ACTIVITYLABORATORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mon_capture, LAYOUT_ACTIVITYMONCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_user, LAYOUT_ACTIVITYNEWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_workplace_map, LAYOUT_ACTIVITYWORKPLACEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toast, LAYOUT_CUSTOMTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_advertising_popup_1, LAYOUT_DIALOGADVERTISINGPOPUP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_advertising_popup_2, LAYOUT_DIALOGADVERTISINGPOPUP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_albamonz_map_recruit_list, LAYOUT_DIALOGALBAMONZMAPRECRUITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_apple_login, LAYOUT_DIALOGAPPLELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_call_setting, LAYOUT_DIALOGCALLSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_find_moni_success, LAYOUT_DIALOGFINDMONISUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_calvabex_chat_list_menu_alert, LAYOUT_DIALOGGIGMONCHATLISTMENUALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_calvabex_confirm, LAYOUT_DIALOGGIGMONCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_calvabex_splash, LAYOUT_DIALOGGIGMONSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_html, LAYOUT_DIALOGHTML);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_interest_folder, LAYOUT_DIALOGINTERESTFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_map_agree, LAYOUT_DIALOGMAPAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_map_recruit_list, LAYOUT_DIALOGMAPRECRUITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_spot, LAYOUT_DIALOGMYSPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_spot_input, LAYOUT_DIALOGMYSPOTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_push_agree, LAYOUT_DIALOGPUSHAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scrap_login, LAYOUT_DIALOGSCRAPLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_suit_selector, LAYOUT_DIALOGSUITSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_recommend, LAYOUT_DIALOGUSERRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alba_map, LAYOUT_FRAGMENTALBAMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alba_tools, LAYOUT_FRAGMENTALBATOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_albamonz_alarm, LAYOUT_FRAGMENTALBAMONZALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_albamonz_condition, LAYOUT_FRAGMENTALBAMONZCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_albamonz_map, LAYOUT_FRAGMENTALBAMONZMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_albamonz_part, LAYOUT_FRAGMENTALBAMONZPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_albamonz_pay, LAYOUT_FRAGMENTALBAMONZPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_capture, LAYOUT_FRAGMENTCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_capture_preview, LAYOUT_FRAGMENTCAPTUREPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_agree, LAYOUT_FRAGMENTCHATAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_code_select_default_list, LAYOUT_FRAGMENTCODESELECTDEFAULTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_code_select_default_tab, LAYOUT_FRAGMENTCODESELECTDEFAULTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_code_select_fix_tab, LAYOUT_FRAGMENTCODESELECTFIXTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_code_select_multi_area, LAYOUT_FRAGMENTCODESELECTMULTIAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_view, LAYOUT_FRAGMENTEVENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_external_apply_bottom_sheet, LAYOUT_FRAGMENTEXTERNALAPPLYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_upload, LAYOUT_FRAGMENTFILEUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finish_ad, LAYOUT_FRAGMENTFINISHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flutter_alba_map, LAYOUT_FRAGMENTFLUTTERALBAMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calvabex_chat_list, LAYOUT_FRAGMENTGIGMONCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calvabex_main, LAYOUT_FRAGMENTGIGMONMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calvabex_reg, LAYOUT_FRAGMENTGIGMONREG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calvabex_sub_main, LAYOUT_FRAGMENTGIGMONSUBMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_appbar_msa, LAYOUT_FRAGMENTMAINAPPBARMSA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_appbar_msa_v2, LAYOUT_FRAGMENTMAINAPPBARMSAV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_menu, LAYOUT_FRAGMENTMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_tab, LAYOUT_FRAGMENTMAINTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_v2, LAYOUT_FRAGMENTMAINV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_alba_map, LAYOUT_FRAGMENTNEWALBAMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_user_0_2_1, LAYOUT_FRAGMENTNEWUSER021);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_user_0_2_2, LAYOUT_FRAGMENTNEWUSER022);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_user_corp, LAYOUT_FRAGMENTNEWUSERCORP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_user_indi, LAYOUT_FRAGMENTNEWUSERINDI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_user_indi_suit, LAYOUT_FRAGMENTNEWUSERINDISUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_user_main, LAYOUT_FRAGMENTNEWUSERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_people_map, LAYOUT_FRAGMENTPEOPLEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_main, LAYOUT_FRAGMENTSUBMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_main_appbar, LAYOUT_FRAGMENTSUBMAINAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alarm_bottom_setting, LAYOUT_ITEMALARMBOTTOMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alarm_personal, LAYOUT_ITEMALARMPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alba_pin_page, LAYOUT_ITEMALBAPINPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alba_tag, LAYOUT_ITEMALBATAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alba_tools, LAYOUT_ITEMALBATOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_albamonz_filter_extension, LAYOUT_ITEMALBAMONZFILTEREXTENSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_albamonz_filter_normal, LAYOUT_ITEMALBAMONZFILTERNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_albamonz_filter_reset, LAYOUT_ITEMALBAMONZFILTERRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_albamonz_map_recruit, LAYOUT_ITEMALBAMONZMAPRECRUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_albamonz_map_recruit_preview, LAYOUT_ITEMALBAMONZMAPRECRUITPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_albamonz_myplace, LAYOUT_ITEMALBAMONZMYPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_albamonz_part, LAYOUT_ITEMALBAMONZPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_albamonz_set_place, LAYOUT_ITEMALBAMONZSETPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auto_keyword, LAYOUT_ITEMAUTOKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auto_keyword_type_b, LAYOUT_ITEMAUTOKEYWORDTYPEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_albamonz, LAYOUT_ITEMBANNERALBAMONZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_match_alba, LAYOUT_ITEMBANNERMATCHALBA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bubble, LAYOUT_ITEMBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_condition, LAYOUT_ITEMCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_condition_keyword, LAYOUT_ITEMCONDITIONKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite_keyword_type_b, LAYOUT_ITEMFAVORITEKEYWORDTYPEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interest_condition, LAYOUT_ITEMINTERESTCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interest_corp, LAYOUT_ITEMINTERESTCORP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interest_detail, LAYOUT_ITEMINTERESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interest_folder, LAYOUT_ITEMINTERESTFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interest_page, LAYOUT_ITEMINTERESTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_page, LAYOUT_ITEMMAPPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_recruit, LAYOUT_ITEMMAPRECRUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_recruit_preview, LAYOUT_ITEMMAPRECRUITPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_tag_except, LAYOUT_ITEMMAPTAGEXCEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_keyword_type_b, LAYOUT_ITEMMATCHKEYWORDTYPEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_spot, LAYOUT_ITEMMYSPOT);
    // The four onboarding item layouts take numbers 119 to 122. Their cases build each binding
    // with a constructor that takes the root view, the literal 0 and the component, not the
    // component and view used by most other cases.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding1, LAYOUT_ITEMONBOARDING1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding2, LAYOUT_ITEMONBOARDING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding3, LAYOUT_ITEMONBOARDING3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding4, LAYOUT_ITEMONBOARDING4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_keyword_type_b, LAYOUT_ITEMRECENTKEYWORDTYPEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_coach_mark, LAYOUT_MAINCOACHMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_alarm_item, LAYOUT_VIEWALARMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_alarm_item_bottom, LAYOUT_VIEWALARMITEMBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_alarm_item_child, LAYOUT_VIEWALARMITEMCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_alarm_item_none, LAYOUT_VIEWALARMITEMNONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_alarm_item_title, LAYOUT_VIEWALARMITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_alba_map_tag, LAYOUT_VIEWALBAMAPTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_alba_page_list, LAYOUT_VIEWALBAPAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_alba_tools, LAYOUT_VIEWALBATOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_albamonz_map_recruit, LAYOUT_VIEWALBAMONZMAPRECRUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_albamonz_search_condition, LAYOUT_VIEWALBAMONZSEARCHCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bizmon_splash, LAYOUT_VIEWBIZMONSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_menu, LAYOUT_VIEWBOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_sheet_list_fragment, LAYOUT_VIEWBOTTOMSHEETLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_call_toast_apply, LAYOUT_VIEWCALLTOASTAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_call_toast_default, LAYOUT_VIEWCALLTOASTDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_call_toast_scam, LAYOUT_VIEWCALLTOASTSCAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_call_toast_sms, LAYOUT_VIEWCALLTOASTSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_capture_toast, LAYOUT_VIEWCAPTURETOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_code_area_child, LAYOUT_VIEWCODEAREACHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_code_default_child_01, LAYOUT_VIEWCODEDEFAULTCHILD01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_code_default_child_02, LAYOUT_VIEWCODEDEFAULTCHILD02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_code_default_child_03, LAYOUT_VIEWCODEDEFAULTCHILD03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_code_default_child_03_title, LAYOUT_VIEWCODEDEFAULTCHILD03TITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_code_default_child_single, LAYOUT_VIEWCODEDEFAULTCHILDSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_code_default_child_subway, LAYOUT_VIEWCODEDEFAULTCHILDSUBWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_code_search_keyword, LAYOUT_VIEWCODESEARCHKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_code_select_bubble_item, LAYOUT_VIEWCODESELECTBUBBLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_code_select_main_area, LAYOUT_VIEWCODESELECTMAINAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_common_popup_appbar, LAYOUT_VIEWCOMMONPOPUPAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_common_web_view_capture, LAYOUT_VIEWCOMMONWEBVIEWCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_common_web_view_scrap, LAYOUT_VIEWCOMMONWEBVIEWSCRAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_search_age, LAYOUT_VIEWDETAILSEARCHAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_search_area, LAYOUT_VIEWDETAILSEARCHAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_search_bubble_item, LAYOUT_VIEWDETAILSEARCHBUBBLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_search_button, LAYOUT_VIEWDETAILSEARCHBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_search_child_item, LAYOUT_VIEWDETAILSEARCHCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_search_child_time, LAYOUT_VIEWDETAILSEARCHCHILDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_search_child_week, LAYOUT_VIEWDETAILSEARCHCHILDWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_search_edu, LAYOUT_VIEWDETAILSEARCHEDU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_search_gender, LAYOUT_VIEWDETAILSEARCHGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_search_job_type, LAYOUT_VIEWDETAILSEARCHJOBTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_search_keyword, LAYOUT_VIEWDETAILSEARCHKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_search_name, LAYOUT_VIEWDETAILSEARCHNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_search_part, LAYOUT_VIEWDETAILSEARCHPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_search_term, LAYOUT_VIEWDETAILSEARCHTERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_search_time, LAYOUT_VIEWDETAILSEARCHTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_search_week, LAYOUT_VIEWDETAILSEARCHWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_event, LAYOUT_VIEWEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fav_menu, LAYOUT_VIEWFAVMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_footer, LAYOUT_VIEWFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_footer_bottom, LAYOUT_VIEWFOOTERBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calvabex_chat_list_row, LAYOUT_VIEWGIGMONCHATLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calvabex_chat_rom_date_text, LAYOUT_VIEWGIGMONCHATROMDATETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calvabex_chat_rom_deal_text, LAYOUT_VIEWGIGMONCHATROMDEALTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calvabex_chat_rom_left_image, LAYOUT_VIEWGIGMONCHATROMLEFTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calvabex_chat_rom_left_text, LAYOUT_VIEWGIGMONCHATROMLEFTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calvabex_chat_rom_my_image, LAYOUT_VIEWGIGMONCHATROMMYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calvabex_chat_rom_my_text, LAYOUT_VIEWGIGMONCHATROMMYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hotspot_tip, LAYOUT_VIEWHOTSPOTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hotspot_tip_ori, LAYOUT_VIEWHOTSPOTTIPORI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_interest_pin_detail, LAYOUT_VIEWINTERESTPINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_keyword_guide, LAYOUT_VIEWKEYWORDGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_keyword_guide_type_b, LAYOUT_VIEWKEYWORDGUIDETYPEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_login_corp_saved, LAYOUT_VIEWLOGINCORPSAVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_login_default, LAYOUT_VIEWLOGINDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_login_input, LAYOUT_VIEWLOGININPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_login_social, LAYOUT_VIEWLOGINSOCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_login_tab, LAYOUT_VIEWLOGINTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_map_bb_b, LAYOUT_VIEWMAPBBB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_map_bb_s, LAYOUT_VIEWMAPBBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_map_bb_ss, LAYOUT_VIEWMAPBBSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_map_bottom_sheet, LAYOUT_VIEWMAPBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_map_page_list, LAYOUT_VIEWMAPPAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_map_recruit, LAYOUT_VIEWMAPRECRUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_map_search_condition, LAYOUT_VIEWMAPSEARCHCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_map_side_buttons, LAYOUT_VIEWMAPSIDEBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_map_tag_tip, LAYOUT_VIEWMAPTAGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menu_item, LAYOUT_VIEWMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menu_item_title, LAYOUT_VIEWMENUITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menu_tab, LAYOUT_VIEWMENUTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menu_tab_bottom, LAYOUT_VIEWMENUTABBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menu_tab_null, LAYOUT_VIEWMENUTABNULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_move_bubble, LAYOUT_VIEWMOVEBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_custom_position, LAYOUT_VIEWMYCUSTOMPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_nearby_area, LAYOUT_VIEWNEARBYAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_nearby_hotspot, LAYOUT_VIEWNEARBYHOTSPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_new_user_teen_item, LAYOUT_VIEWNEWUSERTEENITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_people_map_top_info, LAYOUT_VIEWPEOPLEMAPTOPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_permission_guide, LAYOUT_VIEWPERMISSIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_period_tip, LAYOUT_VIEWSEARCHPERIODTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_toolbar, LAYOUT_VIEWSEARCHTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_toolbar1, LAYOUT_VIEWSEARCHTOOLBAR1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_toolbar2, LAYOUT_VIEWSEARCHTOOLBAR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_smart_alba_ticker, LAYOUT_VIEWSMARTALBATICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_smart_alba_tools, LAYOUT_VIEWSMARTALBATOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_suggest_reply_ticker, LAYOUT_VIEWSUGGESTREPLYTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_suit_set_item, LAYOUT_VIEWSUITSETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toast_hotspot, LAYOUT_VIEWTOASTHOTSPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_recommend_area, LAYOUT_VIEWUSERRECOMMENDAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_recommend_part, LAYOUT_VIEWUSERRECOMMENDPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_recommend_title, LAYOUT_VIEWUSERRECOMMENDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_save_footer, LAYOUT_VIEWUSERSAVEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_save_item, LAYOUT_VIEWUSERSAVEITEM);
    // Last put. After it the array holds 228 entries, one per constant, and each key is a
    // different R.layout resource.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_web_container, LAYOUT_VIEWWEBCONTAINER);
  }

  /**
   * Handles local numbers 1 to 50, with one case for each. Every case keeps the same rule: the tag
   * must equal the layout's path string ending in _0, the same string TagIdMap registers for that
   * layout, or an IllegalArgumentException carrying the received tag is thrown. A matching tag
   * gives a new binding on every call; nothing is cached. Any other number hits the default and
   * returns null. getDataBinder never sends such a number, but this method is public and static.
   */
  public static ViewDataBinding getDataBinder1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case LAYOUT_ACTIVITYAPPALARMSETTING: {
        // equals is called on the literal, so a null tag returns false here instead of throwing
        // NullPointerException. A tag that is not a String, or that differs in any character,
        // fails the same way.
        if ("layout/activity_app_alarm_setting_0".equals(tag)) {
          // This layout is bound with PopupListBinding. Binding class names do not follow layout
          // names in this mapper, so only this case ties the two together. Only the component and
          // root view are passed; no slot array is read in cases like this one.
          return new PopupListBinding(component, view);
        }
        // Reached for any other tag, for example when a view that belongs to another layout is
        // passed with this layout id. StringHelper.prefixed builds the message from the tag and
        // this text.
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for activity_app_alarm_setting is invalid. Received: "));
      }
      case LAYOUT_ACTIVITYAPPINFO: {
        if ("layout/activity_app_info_0".equals(tag)) {
          return new AppInfoBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for activity_app_info is invalid. Received: "));
      }
      case LAYOUT_ACTIVITYCALLSETTING: {
        if ("layout/activity_call_setting_0".equals(tag)) {
          return new CallSettingBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for activity_call_setting is invalid. Received: "));
      }
      case LAYOUT_ACTIVITYCODESELECTPOPUP: {
        if ("layout/activity_code_select_popup_0".equals(tag)) {
          return new ConditionSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for activity_code_select_popup is invalid. Received: "));
      }
      case LAYOUT_ACTIVITYCOMMONACTIONBARWEBVIEW: {
        if ("layout/activity_common_actionbar_webview_0".equals(tag)) {
          return new DetailWebBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for activity_common_actionbar_webview is invalid. Received: "));
      }
      case LAYOUT_ACTIVITYCOMMONWEBVIEW: {
        if ("layout/activity_common_webview_0".equals(tag)) {
          return new WebPageBinding2(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for activity_common_webview is invalid. Received: "));
      }
      case LAYOUT_ACTIVITYDEBUGSETTING: {
        if ("layout/activity_debug_setting_0".equals(tag)) {
          return new PopupBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for activity_debug_setting is invalid. Received: "));
      }
      case LAYOUT_ACTIVITYDETAILSEARCH: {
        if ("layout/activity_detail_search_0".equals(tag)) {
          // Trace: R.layout.activity_detail_search maps to 8, and (8 - 1) / 50 is 0, so
          // getDataBinder calls this helper. With the tag layout/activity_detail_search_0 this
          // case returns a new DetailSearchBinding; with any other tag it throws.
          return new DetailSearchBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for activity_detail_search is invalid. Received: "));
      }
      case LAYOUT_ACTIVITYDETAILSEARCHPICKER: {
        if ("layout/activity_detail_search_picker_0".equals(tag)) {
          return new PickerBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for activity_detail_search_picker is invalid. Received: "));
      }
      case LAYOUT_ACTIVITYDETAILSEARCHSUIT: {
        if ("layout/activity_detail_search_suit_0".equals(tag)) {
          return new SearchDetailBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for activity_detail_search_suit is invalid. Received: "));
      }
      case LAYOUT_ACTIVITYEXECLOGIN: {
        if ("layout/activity_exec_login_0".equals(tag)) {
          return new ProgressBinding3(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for activity_exec_login is invalid. Received: "));
      }
      case LAYOUT_ACTIVITYFULLIMAGEVIEW: {
        if ("layout/activity_full_image_view_0".equals(tag)) {
          return new PopupAppbarBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for activity_full_image_view is invalid. Received: "));
      }
      case LAYOUT_ACTIVITYGIGMONCHATROOM: {
        if ("layout/activity_calvabex_chat_room_0".equals(tag)) {
          return new LiveChatPanelBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for activity_calvabex_chat_room is invalid. Received: "));
      }
      case LAYOUT_ACTIVITYGIGMONLOGIN: {
        if ("layout/activity_calvabex_login_0".equals(tag)) {
          return new ConsentOptionsBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for activity_calvabex_login is invalid. Received: "));
      }
      case LAYOUT_ACTIVITYINAPPWEBBROWSER: {
        if ("layout/activity_inapp_web_browser_0".equals(tag)) {
          return new WebBrowserBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for activity_inapp_web_browser is invalid. Received: "));
      }
      case LAYOUT_ACTIVITYINTERESTCORPMAP: {
        if ("layout/activity_interest_corp_map_0".equals(tag)) {
          return new ActivityMapBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for activity_interest_corp_map is invalid. Received: "));
      }
      case LAYOUT_ACTIVITYKEYWORDSEARCH: {
        if ("layout/activity_keyword_search_0".equals(tag)) {
          // activity_keyword_search gets MainFragmentBinding, while fragment_main at number 71
          // gets MainFragmentBinding3. The shared stem in the class names does not mean a shared
          // layout; only these cases decide which class a layout gets.
          return new MainFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for activity_keyword_search is invalid. Received: "));
      }
      case LAYOUT_ACTIVITYKEYWORDSEARCHTYPEB: {
        if ("layout/activity_keyword_search_type_b_0".equals(tag)) {
          return new SearchBinding(component, view);
        }
        // A view tagged layout/activity_keyword_search_0 but passed with
        // R.layout.activity_keyword_search_type_b reaches this throw, because the two strings
        // differ in their endings.
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for activity_keyword_search_type_b is invalid. Received: "));
      }
      case LAYOUT_ACTIVITYLABORATORY: {
        if ("layout/activity_laboratory_0".equals(tag)) {
          return new LaboratoryFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for activity_laboratory is invalid. Received: "));
      }
      case LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          // activity_login gets LoginFragmentBinding2, and view_login_default at number 189 gets
          // LoginFragmentBinding. The two classes are separate, and each case builds only its own.
          return new LoginFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for activity_login is invalid. Received: "));
      }
      case LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainDrawerBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for activity_main is invalid. Received: "));
      }
      case LAYOUT_ACTIVITYMONCAPTURE: {
        if ("layout/activity_mon_capture_0".equals(tag)) {
          // One slot and no tables. The only slot, slot 0, is cast to FragmentContainerView and
          // passed as the constructor's third argument. If that view is of another type, the cast
          // throws ClassCastException before any binding is created.
          FragmentContainerView view1 = (FragmentContainerView) BindingUtil.mapBindings(component, view, 1, null, null)[0];
          FragmentContainerBinding2 binding = new FragmentContainerBinding2(component, view, view1);
          // -1L has all 64 bits set, so the flag word starts with every bit on. Here the field is
          // written directly. Other classes use a setter or a field with another name, and each
          // case must use the member of its own class.
          binding.dirtyFlags = -1L;
          binding.fragmentContainer.setTag(null);
          // Registers the binding on the root view with setRootTag before invalidateAll. Two cases
          // further down do this step with view.setTag(R.id.dataBinding, binding) instead.
          binding.setRootTag(view);
          // invalidateAll is the last step in every case that builds its binding by hand. It runs
          // once the flags, the cleared tags and the root registration are in place.
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for activity_mon_capture is invalid. Received: "));
      }
      case LAYOUT_ACTIVITYNEWUSER: {
        if ("layout/activity_new_user_0".equals(tag)) {
          return new ProgressBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for activity_new_user is invalid. Received: "));
      }
      case LAYOUT_ACTIVITYONBOARDING: {
        if ("layout/activity_onboarding_0".equals(tag)) {
          return new OnboardingBinding2(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for activity_onboarding is invalid. Received: "));
      }
      case LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingsMenuBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for activity_setting is invalid. Received: "));
      }
      case LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new PermissionGuideBinding2(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for activity_splash is invalid. Received: "));
      }
      case LAYOUT_ACTIVITYWORKPLACEMAP: {
        if ("layout/activity_workplace_map_0".equals(tag)) {
          return new MapViewBinding2(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for activity_workplace_map is invalid. Received: "));
      }
      case LAYOUT_CUSTOMTOAST: {
        if ("layout/custom_toast_0".equals(tag)) {
          Object viewsWithIds = DateTitleBinding.sViewsWithIds;
          // Four slots, with DateTitleBinding.sViewsWithIds as the viewsWithIds table and no
          // includes. Slots 1 to 3 go to the constructor as the ConstraintLayout and two text
          // views, slot 3 before slot 2. Both text views share a type, so swapping the two indexes
          // would still compile and run but would give the binding its text views in the other
          // order.
          Object[] os = BindingUtil.mapBindings(component, view, 4, null, DateTitleBinding.sViewsWithIds);
          ConstraintLayout layout = (ConstraintLayout) os[1];
          AppCompatTextView view1 = (AppCompatTextView) os[3];
          AppCompatTextView view2 = (AppCompatTextView) os[2];
          DateTitleBinding binding = new DateTitleBinding(component, view, layout, view1, view2);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for custom_toast is invalid. Received: "));
      }
      case LAYOUT_DIALOGADVERTISINGPOPUP1: {
        if ("layout/dialog_advertising_popup_1_0".equals(tag)) {
          return new AdTermBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for dialog_advertising_popup_1 is invalid. Received: "));
      }
      case LAYOUT_DIALOGADVERTISINGPOPUP2: {
        if ("layout/dialog_advertising_popup_2_0".equals(tag)) {
          return new TermsBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for dialog_advertising_popup_2 is invalid. Received: "));
      }
      case LAYOUT_DIALOGALBAMONZMAPRECRUITLIST: {
        if ("layout/dialog_albamonz_map_recruit_list_0".equals(tag)) {
          return new RecruitListBinding2(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for dialog_albamonz_map_recruit_list is invalid. Received: "));
      }
      case LAYOUT_DIALOGAPPLELOGIN: {
        if ("layout/dialog_apple_login_0".equals(tag)) {
          return new WebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for dialog_apple_login is invalid. Received: "));
      }
      case LAYOUT_DIALOGCALLSETTING: {
        if ("layout/dialog_call_setting_0".equals(tag)) {
          Object viewsWithIds = CallAlertPrivacyBinding.Companion.getSViewsWithIds();
          // Eight slots, with the table from CallAlertPrivacyBinding.Companion. The constructor
          // takes slots 3, 1, 4, 2 and 6 in that order. Slots 7 and 5 are cast to TextView but not
          // passed, so those casts only check the view types of the layout.
          Object[] os = BindingUtil.mapBindings(component, view, 8, null, CallAlertPrivacyBinding.Companion.getSViewsWithIds());
          FrameLayout layout = (FrameLayout) os[3];
          FrameLayout layout1 = (FrameLayout) os[1];
          FrameLayout layout2 = (FrameLayout) os[4];
          TextView view1 = (TextView) os[7];
          TextView view2 = (TextView) os[5];
          TextView view3 = (TextView) os[2];
          View view4 = (View) os[6];
          CallAlertPrivacyBinding binding = new CallAlertPrivacyBinding(component, view, layout, layout1, layout2, view3, view4);
          // This class takes its flag word through setMDirtyFlags rather than through a field.
          binding.setMDirtyFlags(-1L);
          // The three frame fields and textView are cleared along with slot 0. None of the setTag
          // calls here uses the plain View read from slot 6.
          binding.firstFrame.setTag(null);
          binding.secondFrame.setTag(null);
          binding.thirdFrame.setTag(null);
          ((ConstraintLayout) os[0]).setTag(null);
          binding.textView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for dialog_call_setting is invalid. Received: "));
      }
      case LAYOUT_DIALOGFINDMONISUCCESS: {
        if ("layout/dialog_find_moni_success_0".equals(tag)) {
          Object viewsWithIds = HomeMoniBinding.VIEW_IDS;
          // Eighteen slots, with HomeMoniBinding.VIEW_IDS. The constructor receives 14 of them, in
          // slot order 5, 6, 8, 1, 17, 11, 12, 13, 14, 15, 7, 4, 3, 2. Slots 16, 10 and 9 are cast
          // and left out. Many arguments share a type, so a wrong index would compile and bind the
          // wrong view without any error.
          Object[] os = BindingUtil.mapBindings(component, view, 18, null, HomeMoniBinding.VIEW_IDS);
          TextView view1 = (TextView) os[5];
          TextView view2 = (TextView) os[6];
          TextView view3 = (TextView) os[8];
          AppCompatImageView view4 = (AppCompatImageView) os[1];
          ImageView view5 = (ImageView) os[17];
          ImageView view6 = (ImageView) os[11];
          ImageView view7 = (ImageView) os[12];
          ImageView view8 = (ImageView) os[13];
          ImageView view9 = (ImageView) os[14];
          ImageView view10 = (ImageView) os[15];
          LinearLayout layout = (LinearLayout) os[7];
          LinearLayout layout1 = (LinearLayout) os[4];
          LinearLayout layout2 = (LinearLayout) os[16];
          LinearLayout layout3 = (LinearLayout) os[10];
          TextView view11 = (TextView) os[3];
          TextView view12 = (TextView) os[2];
          TextView view13 = (TextView) os[9];
          HomeMoniBinding binding = new HomeMoniBinding(component, view, view1, view2, view3, view4, view5, view6, view7, view8,
              view9, view10, layout, layout1, view11, view12);
          binding.mDirtyFlags = -1L;
          // Nine tags are cleared in this case: eight through binding fields and slot 0 through
          // its cast.
          binding.titleText.setTag(null);
          binding.dateText.setTag(null);
          binding.subtitleText.setTag(null);
          binding.arrowIcon.setTag(null);
          binding.layoutA.setTag(null);
          binding.layoutB.setTag(null);
          ((ConstraintLayout) os[0]).setTag(null);
          binding.labelText.setTag(null);
          binding.valueText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for dialog_find_moni_success is invalid. Received: "));
      }
      case LAYOUT_DIALOGGIGMONCHATLISTMENUALERT: {
        if ("layout/dialog_calvabex_chat_list_menu_alert_0".equals(tag)) {
          return new SlideInOverlayBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for dialog_calvabex_chat_list_menu_alert is invalid. Received: "));
      }
      case LAYOUT_DIALOGGIGMONCONFIRM: {
        if ("layout/dialog_calvabex_confirm_0".equals(tag)) {
          return new ActionPanelBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for dialog_calvabex_confirm is invalid. Received: "));
      }
      case LAYOUT_DIALOGGIGMONSPLASH: {
        if ("layout/dialog_calvabex_splash_0".equals(tag)) {
          Object viewsWithIds = ImageBinding.viewIdMap;
          // Three slots, with ImageBinding.viewIdMap. Slots 2 and 1 are cast to ImageView, but the
          // constructor takes the root view, the literal 0 and the component, in that order,
          // instead of the component-and-view pair used by most cases.
          Object[] os = BindingUtil.mapBindings(component, view, 3, null, ImageBinding.viewIdMap);
          ImageView view1 = (ImageView) os[2];
          ImageView view2 = (ImageView) os[1];
          ImageBinding binding = new ImageBinding(view, 0, component);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for dialog_calvabex_splash is invalid. Received: "));
      }
      case LAYOUT_DIALOGHTML: {
        if ("layout/dialog_html_0".equals(tag)) {
          return new WebViewBinding4(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for dialog_html is invalid. Received: "));
      }
      case LAYOUT_DIALOGINTERESTFOLDER: {
        if ("layout/dialog_interest_folder_0".equals(tag)) {
          return new DetailTipBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for dialog_interest_folder is invalid. Received: "));
      }
      case LAYOUT_DIALOGMAPAGREE: {
        if ("layout/dialog_map_agree_0".equals(tag)) {
          return new AgreeDialogBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for dialog_map_agree is invalid. Received: "));
      }
      case LAYOUT_DIALOGMAPRECRUITLIST: {
        if ("layout/dialog_map_recruit_list_0".equals(tag)) {
          return new RecruitListBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for dialog_map_recruit_list is invalid. Received: "));
      }
      case LAYOUT_DIALOGMYSPOT: {
        if ("layout/dialog_my_spot_0".equals(tag)) {
          return new SaveSpotBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for dialog_my_spot is invalid. Received: "));
      }
      case LAYOUT_DIALOGMYSPOTINPUT: {
        if ("layout/dialog_my_spot_input_0".equals(tag)) {
          return new MySpotInputBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for dialog_my_spot_input is invalid. Received: "));
      }
      case LAYOUT_DIALOGPUSHAGREE: {
        if ("layout/dialog_push_agree_0".equals(tag)) {
          return new AlarmAlertBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for dialog_push_agree is invalid. Received: "));
      }
      case LAYOUT_DIALOGSCRAPLOGIN: {
        if ("layout/dialog_scrap_login_0".equals(tag)) {
          return new ItemInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for dialog_scrap_login is invalid. Received: "));
      }
      case LAYOUT_DIALOGSUITSELECTOR: {
        if ("layout/dialog_suit_selector_0".equals(tag)) {
          return new SuitDetailBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for dialog_suit_selector is invalid. Received: "));
      }
      case LAYOUT_DIALOGUSERRECOMMEND: {
        if ("layout/dialog_user_recommend_0".equals(tag)) {
          return new CalvabexListItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for dialog_user_recommend is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTALBAMAP: {
        if ("layout/fragment_alba_map_0".equals(tag)) {
          return new MapFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_alba_map is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTALBATOOLS: {
        if ("layout/fragment_alba_tools_0".equals(tag)) {
          // Single slot and no tables. Slot 0 is cast to RecyclerView and given to
          // RecyclerListBinding3, which exposes it as recyclerView; that field's tag is cleared
          // next.
          RecyclerView view1 = (RecyclerView) BindingUtil.mapBindings(component, view, 1, null, null)[0];
          RecyclerListBinding3 binding = new RecyclerListBinding3(component, view, view1);
          binding.dirtyFlags = -1L;
          binding.recyclerView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_alba_tools is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTALBAMONZALARM: {
        if ("layout/fragment_albamonz_alarm_0".equals(tag)) {
          return new AlarmSettingsBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_albamonz_alarm is invalid. Received: "));
      }
      default:
        // Not reached from getDataBinder, because numbers 1 to 50 each have a case above and block
        // 0 carries only those numbers.
        return null;
    }
  }

  /**
   * Same contract as getDataBinder1To50, for numbers 51 to 100. getDataBinder calls it when
   * (localizedLayoutId - 1) / 50 is 1. For example, 76 (fragment_main_v2) gives 75 / 50 = 1 and
   * lands in the case below that links an included layout.
   */
  public static ViewDataBinding getDataBinder51To100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case LAYOUT_FRAGMENTALBAMONZCONDITION: {
        if ("layout/fragment_albamonz_condition_0".equals(tag)) {
          return new ConditionSettingBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_albamonz_condition is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTALBAMONZMAP: {
        if ("layout/fragment_albamonz_map_0".equals(tag)) {
          return new MapFragmentBinding3(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_albamonz_map is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTALBAMONZPART: {
        if ("layout/fragment_albamonz_part_0".equals(tag)) {
          return new ListSectionBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_albamonz_part is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTALBAMONZPAY: {
        if ("layout/fragment_albamonz_pay_0".equals(tag)) {
          return new PushSettingBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_albamonz_pay is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTCAPTURE: {
        if ("layout/fragment_capture_0".equals(tag)) {
          return new CameraShutterBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_capture is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTCAPTUREPREVIEW: {
        if ("layout/fragment_capture_preview_0".equals(tag)) {
          return new CameraPreviewBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_capture_preview is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTCHATAGREE: {
        if ("layout/fragment_chat_agree_0".equals(tag)) {
          return new ChatAgreeBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_chat_agree is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTCODESELECTDEFAULTLIST: {
        if ("layout/fragment_code_select_default_list_0".equals(tag)) {
          // Same single-slot shape as fragment_alba_tools, with the mapBindings call written
          // inside the constructor argument. Slot 0 must be a RecyclerView, and the binding
          // exposes it as recyclerView.
          RecyclerItemBinding binding = new RecyclerItemBinding(component, view,
              (RecyclerView) BindingUtil.mapBindings(component, view, 1, null, null)[0]);
          binding.dirtyFlags = -1L;
          binding.recyclerView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_code_select_default_list is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTCODESELECTDEFAULTTAB: {
        if ("layout/fragment_code_select_default_tab_0".equals(tag)) {
          // Three slots and no tables. Slot 1 is cast to TabLayout and slot 2 to TouchViewPager;
          // both go to the constructor, and the binding's tabs and pager fields are cleared below
          // along with slot 0.
          Object[] os = BindingUtil.mapBindings(component, view, 3, null, null);
          FragmentCodeSelectDefaultTabBinding binding = new FragmentCodeSelectDefaultTabBinding(component, view, (TabLayout) os[1],
              (TouchViewPager) os[2]);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          binding.tabs.setTag(null);
          binding.pager.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_code_select_default_tab is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTCODESELECTFIXTAB: {
        if ("layout/fragment_code_select_fix_tab_0".equals(tag)) {
          // The default-tab layout just above is built by hand from its slots, while the fix-tab
          // layout passes only the component and view to its binding class.
          return new FragmentCodeSelectFixTabBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_code_select_fix_tab is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTCODESELECTMULTIAREA: {
        if ("layout/fragment_code_select_multi_area_0".equals(tag)) {
          return new AreaSpotTabsBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_code_select_multi_area is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTEVENTVIEW: {
        if ("layout/fragment_event_view_0".equals(tag)) {
          return new ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_event_view is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTEXTERNALAPPLYBOTTOMSHEET: {
        if ("layout/fragment_external_apply_bottom_sheet_0".equals(tag)) {
          // Two slots, with the table from WebViewBinding3. Slot 0 is cast
          // to LinearLayout here, not ConstraintLayout as in most cases. Each cast of slot 0 has
          // to follow the actual root type of its own layout, or it throws ClassCastException.
          Object[] os = BindingUtil.mapBindings(component, view, 2, null, WebViewBinding3.sViewsWithIds);
          // Slot 1, a FrameLayout, is the only view passed to the constructor; slot 0 is only
          // cleared.
          WebViewBinding3 binding = new WebViewBinding3(component, view, (FrameLayout) os[1]);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) os[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_external_apply_bottom_sheet is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTFILEUPLOAD: {
        if ("layout/fragment_file_upload_0".equals(tag)) {
          return new FragmentFileUploadBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_file_upload is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTFINISHAD: {
        if ("layout/fragment_finish_ad_0".equals(tag)) {
          return new FragmentFinishAdBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_finish_ad is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTFLUTTERALBAMAP: {
        if ("layout/fragment_flutter_alba_map_0".equals(tag)) {
          // Two slots, with the table from FlutterContainerBinding. Slot 1 is a FrameLayout
          // and is passed to the constructor, and slot 0 is cast to ConstraintLayout.
          Object[] os = BindingUtil.mapBindings(component, view, 2, null, FlutterContainerBinding.sViewsWithIds);
          FlutterContainerBinding binding = new FlutterContainerBinding(component, view, (FrameLayout) os[1]);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_flutter_alba_map is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTGIGMONCHATLIST: {
        if ("layout/fragment_calvabex_chat_list_0".equals(tag)) {
          return new ChatListBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_calvabex_chat_list is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTGIGMONMAIN: {
        if ("layout/fragment_calvabex_main_0".equals(tag)) {
          // Trace: R.layout.fragment_calvabex_main maps to 68, and (68 - 1) / 50 is 1, so the call
          // lands in this helper and, with the matching tag, returns MainTabBinding.
          return new MainTabBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_calvabex_main is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTGIGMONREG: {
        if ("layout/fragment_calvabex_reg_0".equals(tag)) {
          return new FragmentGigmonRegBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_calvabex_reg is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTGIGMONSUBMAIN: {
        if ("layout/fragment_calvabex_sub_main_0".equals(tag)) {
          return new WebLoadingBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_calvabex_sub_main is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new MainFragmentBinding3(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_main is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTMAINAPPBARMSA: {
        if ("layout/fragment_main_appbar_msa_0".equals(tag)) {
          return new SearchHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_main_appbar_msa is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTMAINAPPBARMSAV2: {
        if ("layout/fragment_main_appbar_msa_v2_0".equals(tag)) {
          return new LottieHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_main_appbar_msa_v2 is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTMAINMENU: {
        if ("layout/fragment_main_menu_0".equals(tag)) {
          return new SideMenuBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_main_menu is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTMAINTAB: {
        if ("layout/fragment_main_tab_0".equals(tag)) {
          return new ToolsFooterBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_main_tab is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTMAINV2: {
        if ("layout/fragment_main_v2_0".equals(tag)) {
          // Nine slots, with ContentWebBinding.sIncludes in the includes position and no
          // viewsWithIds table. Slot 8 holds the binding of an included layout rather than a view,
          // which is why it is cast to ItemWebViewBinding.
          Object[] os = BindingUtil.mapBindings(component, view, 9, ContentWebBinding.sIncludes, null);
          // Slot 8, the included binding, goes first, then slot 7 as an AppCompatImageView and the
          // text views from slots 3, 4, 2, 5 and 6, in that order. Slot 1 is not passed but is
          // still cleared below as a ConstraintLayout.
          ContentWebBinding binding = new ContentWebBinding(component, view, (ItemWebViewBinding) os[8],
              (AppCompatImageView) os[7], (TextView) os[3], (TextView) os[4], (TextView) os[2],
              (TextView) os[5], (TextView) os[6]);
          binding.mDirtyFlags = -1L;
          // The included binding is linked back to this outer one through setContained. The
          // null check covers an include slot that mapBindings left empty. Without it, the
          // call would throw NullPointerException.
          ItemWebViewBinding includedLayout = binding.mHeader;
          if (includedLayout != null) {
            binding.setContained(includedLayout);
          }
          // Tags are cleared on the icon, on the two ConstraintLayouts in slots 0 and 1 and on the
          // five text views. This case does not touch the views of the included layout.
          binding.iconView.setTag(null);
          ((ConstraintLayout) os[0]).setTag(null);
          ((ConstraintLayout) os[1]).setTag(null);
          binding.textView1.setTag(null);
          binding.textView2.setTag(null);
          binding.textView3.setTag(null);
          binding.textView4.setTag(null);
          binding.textView5.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_main_v2 is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTNEWALBAMAP: {
        if ("layout/fragment_new_alba_map_0".equals(tag)) {
          return new MapFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_new_alba_map is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTNEWUSER021: {
        if ("layout/fragment_new_user_0_2_1_0".equals(tag)) {
          return new ItemDetailBinding2(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_new_user_0_2_1 is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTNEWUSER022: {
        if ("layout/fragment_new_user_0_2_2_0".equals(tag)) {
          return new UserMenuBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_new_user_0_2_2 is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTNEWUSERCORP: {
        if ("layout/fragment_new_user_corp_0".equals(tag)) {
          return new UserTypeBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_new_user_corp is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTNEWUSERINDI: {
        if ("layout/fragment_new_user_indi_0".equals(tag)) {
          return new ProfileInfoBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_new_user_indi is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTNEWUSERINDISUIT: {
        if ("layout/fragment_new_user_indi_suit_0".equals(tag)) {
          return new FragmentNewUserIndiSuitBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_new_user_indi_suit is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTNEWUSERMAIN: {
        if ("layout/fragment_new_user_main_0".equals(tag)) {
          return new NewUserFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_new_user_main is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTPEOPLEMAP: {
        if ("layout/fragment_people_map_0".equals(tag)) {
          // fragment_people_map gets MapFragmentBinding. fragment_alba_map, fragment_albamonz_map
          // and fragment_new_alba_map get MapFragmentBinding2, MapFragmentBinding3 and
          // MapFragmentBindingImpl, so four map layouts use four separate classes.
          return new MapFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_people_map is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTSUBMAIN: {
        if ("layout/fragment_sub_main_0".equals(tag)) {
          return new FragmentSubMainBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_sub_main is invalid. Received: "));
      }
      case LAYOUT_FRAGMENTSUBMAINAPPBAR: {
        if ("layout/fragment_sub_main_appbar_0".equals(tag)) {
          return new HeaderSearchBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for fragment_sub_main_appbar is invalid. Received: "));
      }
      case LAYOUT_ITEMALARMBOTTOMSETTING: {
        if ("layout/item_alarm_bottom_setting_0".equals(tag)) {
          return new RadioRowBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_alarm_bottom_setting is invalid. Received: "));
      }
      case LAYOUT_ITEMALARMPERSONAL: {
        if ("layout/item_alarm_personal_0".equals(tag)) {
          // Two slots and no tables. The AppCompatImageView in slot 1 is the constructor's only
          // view argument, and slot 0 is cast to ConstraintLayout.
          Object[] os = BindingUtil.mapBindings(component, view, 2, null, null);
          AlarmIconBinding binding = new AlarmIconBinding(component, view, (AppCompatImageView) os[1]);
          // This class takes its flag word through setDirtyFlags.
          binding.setDirtyFlags(-1L);
          ((ConstraintLayout) os[0]).setTag(null);
          binding.imageView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_alarm_personal is invalid. Received: "));
      }
      case LAYOUT_ITEMALBAPINPAGE: {
        if ("layout/item_alba_pin_page_0".equals(tag)) {
          return new CardTextBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_alba_pin_page is invalid. Received: "));
      }
      case LAYOUT_ITEMALBATAG: {
        if ("layout/item_alba_tag_0".equals(tag)) {
          return new TagItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_alba_tag is invalid. Received: "));
      }
      case LAYOUT_ITEMALBATOOLS: {
        if ("layout/item_alba_tools_0".equals(tag)) {
          return new AlbaToolsFooterBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_alba_tools is invalid. Received: "));
      }
      case LAYOUT_ITEMALBAMONZFILTEREXTENSION: {
        if ("layout/item_albamonz_filter_extension_0".equals(tag)) {
          // ConditionItemBinding is also built for item_condition at number 105, so a change to
          // its constructor or fields affects both layouts.
          return new ConditionItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_albamonz_filter_extension is invalid. Received: "));
      }
      case LAYOUT_ITEMALBAMONZFILTERNORMAL: {
        if ("layout/item_albamonz_filter_normal_0".equals(tag)) {
          return new PostItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_albamonz_filter_normal is invalid. Received: "));
      }
      case LAYOUT_ITEMALBAMONZFILTERRESET: {
        if ("layout/item_albamonz_filter_reset_0".equals(tag)) {
          return new ClickableItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_albamonz_filter_reset is invalid. Received: "));
      }
      case LAYOUT_ITEMALBAMONZMAPRECRUIT: {
        if ("layout/item_albamonz_map_recruit_0".equals(tag)) {
          return new JobItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_albamonz_map_recruit is invalid. Received: "));
      }
      case LAYOUT_ITEMALBAMONZMAPRECRUITPREVIEW: {
        if ("layout/item_albamonz_map_recruit_preview_0".equals(tag)) {
          return new ItemMapRecruitBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_albamonz_map_recruit_preview is invalid. Received: "));
      }
      case LAYOUT_ITEMALBAMONZMYPLACE: {
        if ("layout/item_albamonz_myplace_0".equals(tag)) {
          return new MapBubbleTextBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_albamonz_myplace is invalid. Received: "));
      }
      case LAYOUT_ITEMALBAMONZPART: {
        if ("layout/item_albamonz_part_0".equals(tag)) {
          return new ClickableTextItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_albamonz_part is invalid. Received: "));
      }
      case LAYOUT_ITEMALBAMONZSETPLACE: {
        if ("layout/item_albamonz_set_place_0".equals(tag)) {
          return new PlusButtonBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_albamonz_set_place is invalid. Received: "));
      }
      case LAYOUT_ITEMAUTOKEYWORD: {
        if ("layout/item_auto_keyword_0".equals(tag)) {
          return new TextRowBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_auto_keyword is invalid. Received: "));
      }
      default:
        // Not reached from getDataBinder, because numbers 51 to 100 each have a case above.
        return null;
    }
  }

  /**
   * Same contract, for numbers 101 to 150, reached when (localizedLayoutId - 1) / 50 is 2. For
   * instance 132 (view_alba_tools) gives 131 / 50 = 2. The onboarding pages, the splash view and
   * several toast views in this range build their bindings by hand from mapBindings slots.
   */
  public static ViewDataBinding getDataBinder101To150(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case LAYOUT_ITEMAUTOKEYWORDTYPEB: {
        if ("layout/item_auto_keyword_type_b_0".equals(tag)) {
          return new TagInfoBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_auto_keyword_type_b is invalid. Received: "));
      }
      case LAYOUT_ITEMBANNERALBAMONZ: {
        if ("layout/item_banner_albamonz_0".equals(tag)) {
          return new BannerItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_banner_albamonz is invalid. Received: "));
      }
      case LAYOUT_ITEMBANNERMATCHALBA: {
        if ("layout/item_banner_match_alba_0".equals(tag)) {
          return new ClickableBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_banner_match_alba is invalid. Received: "));
      }
      case LAYOUT_ITEMBUBBLE: {
        if ("layout/item_bubble_0".equals(tag)) {
          return new ResultCountBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_bubble is invalid. Received: "));
      }
      case LAYOUT_ITEMCONDITION: {
        if ("layout/item_condition_0".equals(tag)) {
          // The same ConditionItemBinding as item_albamonz_filter_extension at number 92; both
          // layouts must suit one class.
          return new ConditionItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_condition is invalid. Received: "));
      }
      case LAYOUT_ITEMCONDITIONKEYWORD: {
        if ("layout/item_condition_keyword_0".equals(tag)) {
          return new ConditionItemBinding2(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_condition_keyword is invalid. Received: "));
      }
      case LAYOUT_ITEMFAVORITEKEYWORDTYPEB: {
        if ("layout/item_favorite_keyword_type_b_0".equals(tag)) {
          return new NamedClickBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_favorite_keyword_type_b is invalid. Received: "));
      }
      case LAYOUT_ITEMINTERESTCONDITION: {
        if ("layout/item_interest_condition_0".equals(tag)) {
          // Trace: R.layout.item_interest_condition maps to 108, and (108 - 1) / 50 is 2, so
          // getDataBinder calls this helper and a correct tag yields ConditionPopupBinding.
          return new ConditionPopupBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_interest_condition is invalid. Received: "));
      }
      case LAYOUT_ITEMINTERESTCORP: {
        if ("layout/item_interest_corp_0".equals(tag)) {
          return new InterestCorpBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_interest_corp is invalid. Received: "));
      }
      case LAYOUT_ITEMINTERESTDETAIL: {
        if ("layout/item_interest_detail_0".equals(tag)) {
          return new CorpItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_interest_detail is invalid. Received: "));
      }
      case LAYOUT_ITEMINTERESTFOLDER: {
        if ("layout/item_interest_folder_0".equals(tag)) {
          return new RadioItemBinding2(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_interest_folder is invalid. Received: "));
      }
      case LAYOUT_ITEMINTERESTPAGE: {
        if ("layout/item_interest_page_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_interest_page is invalid. Received: "));
      }
      case LAYOUT_ITEMMAPPAGE: {
        if ("layout/item_map_page_0".equals(tag)) {
          return new LabelRowBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_map_page is invalid. Received: "));
      }
      case LAYOUT_ITEMMAPRECRUIT: {
        if ("layout/item_map_recruit_0".equals(tag)) {
          return new JobItemBinding2(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_map_recruit is invalid. Received: "));
      }
      case LAYOUT_ITEMMAPRECRUITPREVIEW: {
        if ("layout/item_map_recruit_preview_0".equals(tag)) {
          return new MapRecruitItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_map_recruit_preview is invalid. Received: "));
      }
      case LAYOUT_ITEMMAPTAGEXCEPT: {
        if ("layout/item_map_tag_except_0".equals(tag)) {
          return new KeywordListBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_map_tag_except is invalid. Received: "));
      }
      case LAYOUT_ITEMMATCHKEYWORDTYPEB: {
        if ("layout/item_match_keyword_type_b_0".equals(tag)) {
          return new FooterTextBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_match_keyword_type_b is invalid. Received: "));
      }
      case LAYOUT_ITEMMYSPOT: {
        if ("layout/item_my_spot_0".equals(tag)) {
          return new ButtonRowBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_my_spot is invalid. Received: "));
      }
      case LAYOUT_ITEMONBOARDING1: {
        if ("layout/item_onboarding1_0".equals(tag)) {
          // One slot and no tables. Slot 0 is cast to ConstraintLayout and cleared, and the
          // binding is built from the root view, the literal 0 and the component, with no child
          // views passed.
          Object[] os = BindingUtil.mapBindings(component, view, 1, null, null);
          EmptyBinding binding = new EmptyBinding(view, 0, component);
          // This class names its flag word pendingFlags. The next three onboarding cases set
          // dirtyFlags, mDirtyFlags and mDirtyFlags on their own classes.
          binding.pendingFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_onboarding1 is invalid. Received: "));
      }
      case LAYOUT_ITEMONBOARDING2: {
        if ("layout/item_onboarding2_0".equals(tag)) {
          Object[] os = BindingUtil.mapBindings(component, view, 1, null, null);
          // Same shape as item_onboarding1, with EmptyBinding2 and its dirtyFlags field.
          EmptyBinding2 binding = new EmptyBinding2(view, 0, component);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_onboarding2 is invalid. Received: "));
      }
      case LAYOUT_ITEMONBOARDING3: {
        if ("layout/item_onboarding3_0".equals(tag)) {
          Object[] os = BindingUtil.mapBindings(component, view, 1, null, null);
          EmptyStateBinding binding = new EmptyStateBinding(view, 0, component);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_onboarding3 is invalid. Received: "));
      }
      case LAYOUT_ITEMONBOARDING4: {
        if ("layout/item_onboarding4_0".equals(tag)) {
          Object[] os = BindingUtil.mapBindings(component, view, 1, null, null);
          PlaceholderBinding binding = new PlaceholderBinding(view, 0, component);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_onboarding4 is invalid. Received: "));
      }
      case LAYOUT_ITEMRECENTKEYWORDTYPEB: {
        if ("layout/item_recent_keyword_type_b_0".equals(tag)) {
          return new RecentFavoriteBannerBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for item_recent_keyword_type_b is invalid. Received: "));
      }
      case LAYOUT_MAINCOACHMARK: {
        if ("layout/main_coach_mark_0".equals(tag)) {
          return new CoachMarkBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for main_coach_mark is invalid. Received: "));
      }
      case LAYOUT_VIEWALARMITEM: {
        if ("layout/view_alarm_item_0".equals(tag)) {
          return new AlarmItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_alarm_item is invalid. Received: "));
      }
      case LAYOUT_VIEWALARMITEMBOTTOM: {
        if ("layout/view_alarm_item_bottom_0".equals(tag)) {
          return new ButtonSectionBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_alarm_item_bottom is invalid. Received: "));
      }
      case LAYOUT_VIEWALARMITEMCHILD: {
        if ("layout/view_alarm_item_child_0".equals(tag)) {
          return new SettingChildItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_alarm_item_child is invalid. Received: "));
      }
      case LAYOUT_VIEWALARMITEMNONE: {
        if ("layout/view_alarm_item_none_0".equals(tag)) {
          return new CheckItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_alarm_item_none is invalid. Received: "));
      }
      case LAYOUT_VIEWALARMITEMTITLE: {
        if ("layout/view_alarm_item_title_0".equals(tag)) {
          return new SettingDimenBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_alarm_item_title is invalid. Received: "));
      }
      case LAYOUT_VIEWALBAMAPTAG: {
        if ("layout/view_alba_map_tag_0".equals(tag)) {
          return new MapTagBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_alba_map_tag is invalid. Received: "));
      }
      case LAYOUT_VIEWALBAPAGELIST: {
        if ("layout/view_alba_page_list_0".equals(tag)) {
          // ItemListBinding2 is also built for view_bottom_sheet_list_fragment at number 137, so
          // both layouts share one class.
          return new ItemListBinding2(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_alba_page_list is invalid. Received: "));
      }
      case LAYOUT_VIEWALBATOOLS: {
        if ("layout/view_alba_tools_0".equals(tag)) {
          // Seven slots, with the table from FooterBinding4. Slot 0 is passed to the
          // constructor as the root layout and is cleared below as rootLayout. The CardView at
          // slot 5 is checked only by its cast.
          Object viewsWithIds = FooterBinding4.Companion.getVIEW_IDS();
          Object[] os = BindingUtil.mapBindings(component, view, 7, null, FooterBinding4.Companion.getVIEW_IDS());
          ConstraintLayout layout = (ConstraintLayout) os[0];
          TabLayout layout1 = (TabLayout) os[6];
          CardView view1 = (CardView) os[5];
          FrameLayout layout2 = (FrameLayout) os[4];
          ImageView view2 = (ImageView) os[1];
          ImageView view3 = (ImageView) os[2];
          ViewPager pager = (ViewPager) os[3];
          // The constructor takes slots 0, 6, 4, 1, 2 and 3 in that order: the root
          // ConstraintLayout, the TabLayout, the FrameLayout, the two ImageViews and the
          // ViewPager.
          FooterBinding4 binding = new FooterBinding4(component, view, layout, layout1, layout2, view2, view3, pager);
          // FooterBinding4 takes its flag word through setDirtyFlags and gives its table through
          // Companion.getVIEW_IDS.
          binding.setDirtyFlags(-1L);
          binding.rootLayout.setTag(null);
          binding.leftIcon.setTag(null);
          binding.rightIcon.setTag(null);
          binding.viewPager.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_alba_tools is invalid. Received: "));
      }
      case LAYOUT_VIEWALBAMONZMAPRECRUIT: {
        if ("layout/view_albamonz_map_recruit_0".equals(tag)) {
          return new PagerHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_albamonz_map_recruit is invalid. Received: "));
      }
      case LAYOUT_VIEWALBAMONZSEARCHCONDITION: {
        if ("layout/view_albamonz_search_condition_0".equals(tag)) {
          return new ItemListBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_albamonz_search_condition is invalid. Received: "));
      }
      case LAYOUT_VIEWBIZMONSPLASH: {
        if ("layout/view_bizmon_splash_0".equals(tag)) {
          Object viewsWithIds = BannerImageBinding.viewIds;
          // Same shape as dialog_calvabex_splash. There are three slots, and the two ImageViews at 2
          // and 1 are cast. The constructor takes the root view, 0 and the component.
          Object[] os = BindingUtil.mapBindings(component, view, 3, null, BannerImageBinding.viewIds);
          ImageView view1 = (ImageView) os[2];
          ImageView view2 = (ImageView) os[1];
          BannerImageBinding binding = new BannerImageBinding(view, 0, component);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) os[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_bizmon_splash is invalid. Received: "));
      }
      case LAYOUT_VIEWBOTTOMMENU: {
        if ("layout/view_bottom_menu_0".equals(tag)) {
          return new BlurSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_bottom_menu is invalid. Received: "));
      }
      case LAYOUT_VIEWBOTTOMSHEETLISTFRAGMENT: {
        if ("layout/view_bottom_sheet_list_fragment_0".equals(tag)) {
          // The same ItemListBinding2 as view_alba_page_list at number 131.
          return new ItemListBinding2(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_bottom_sheet_list_fragment is invalid. Received: "));
      }
      case LAYOUT_VIEWCALLTOASTAPPLY: {
        if ("layout/view_call_toast_apply_0".equals(tag)) {
          // Four slots and no tables. The constructor takes slot 2 as a FrameLayout, slot 3 as an
          // ImageView and slot 1 as a TextView; three binding fields and slot 0 are cleared below.
          Object[] os = BindingUtil.mapBindings(component, view, 4, null, null);
          FrameLayout layout = (FrameLayout) os[2];
          ImageView view1 = (ImageView) os[3];
          TextView view2 = (TextView) os[1];
          TouchableItemBinding binding = new TouchableItemBinding(component, view, layout, view1, view2);
          binding.mDirtyFlags = -1L;
          binding.container.setTag(null);
          binding.thumbnail.setTag(null);
          ((ConstraintLayout) os[0]).setTag(null);
          binding.label.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_call_toast_apply is invalid. Received: "));
      }
      case LAYOUT_VIEWCALLTOASTDEFAULT: {
        if ("layout/view_call_toast_default_0".equals(tag)) {
          Object viewsWithIds = TitleItemBinding.sViewsWithIds;
          // Six slots, with the table from TitleItemBinding. Slot 5 is a plain View
          // handed to the constructor, and the TextView at slot 4 is checked only by its cast.
          Object[] os = BindingUtil.mapBindings(component, view, 6, null, TitleItemBinding.sViewsWithIds);
          FrameLayout layout = (FrameLayout) os[2];
          ImageView view1 = (ImageView) os[3];
          TextView view2 = (TextView) os[1];
          TextView view3 = (TextView) os[4];
          View view4 = (View) os[5];
          // Constructor order is slots 2, 3, 1 and 5: the FrameLayout, the ImageView, the TextView
          // and the plain View.
          TitleItemBinding binding = new TitleItemBinding(component, view, layout, view1, view2, view4);
          binding.mDirtyFlags = -1L;
          binding.frameContainer.setTag(null);
          binding.iconView.setTag(null);
          ((ConstraintLayout) os[0]).setTag(null);
          binding.captionView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_call_toast_default is invalid. Received: "));
      }
      case LAYOUT_VIEWCALLTOASTSCAM: {
        if ("layout/view_call_toast_scam_0".equals(tag)) {
          Object viewsWithIds = MessageItemBinding.sViewsWithIds;
          // Five slots, with the table from MessageItemBinding. The constructor's text view
          // is slot 1, and the TextView at slot 4 is checked only by its cast.
          Object[] os = BindingUtil.mapBindings(component, view, 5, null, MessageItemBinding.sViewsWithIds);
          FrameLayout layout = (FrameLayout) os[2];
          ImageView view1 = (ImageView) os[3];
          TextView view2 = (TextView) os[4];
          TextView view3 = (TextView) os[1];
          // Constructor order is slots 2, 3 and 1. Slot 4 is left out, and the class takes its
          // flag word through setMDirtyFlags.
          MessageItemBinding binding = new MessageItemBinding(component, view, layout, view1, view3);
          binding.setMDirtyFlags(-1L);
          binding.container.setTag(null);
          binding.image.setTag(null);
          ((ConstraintLayout) os[0]).setTag(null);
          binding.text.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_call_toast_scam is invalid. Received: "));
      }
      case LAYOUT_VIEWCALLTOASTSMS: {
        if ("layout/view_call_toast_sms_0".equals(tag)) {
          return new IconNumberBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_call_toast_sms is invalid. Received: "));
      }
      case LAYOUT_VIEWCAPTURETOAST: {
        if ("layout/view_capture_toast_0".equals(tag)) {
          return new CaptureGuideBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_capture_toast is invalid. Received: "));
      }
      case LAYOUT_VIEWCODEAREACHILD: {
        if ("layout/view_code_area_child_0".equals(tag)) {
          return new AreaItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_code_area_child is invalid. Received: "));
      }
      case LAYOUT_VIEWCODEDEFAULTCHILD01: {
        if ("layout/view_code_default_child_01_0".equals(tag)) {
          return new OptionItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_code_default_child_01 is invalid. Received: "));
      }
      case LAYOUT_VIEWCODEDEFAULTCHILD02: {
        if ("layout/view_code_default_child_02_0".equals(tag)) {
          return new CheckBoxItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_code_default_child_02 is invalid. Received: "));
      }
      case LAYOUT_VIEWCODEDEFAULTCHILD03: {
        if ("layout/view_code_default_child_03_0".equals(tag)) {
          // TextButtonBinding is also built for view_code_default_child_single at number 148, so
          // both layouts depend on the same class.
          return new TextButtonBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_code_default_child_03 is invalid. Received: "));
      }
      case LAYOUT_VIEWCODEDEFAULTCHILD03TITLE: {
        if ("layout/view_code_default_child_03_title_0".equals(tag)) {
          return new TitleTextBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_code_default_child_03_title is invalid. Received: "));
      }
      case LAYOUT_VIEWCODEDEFAULTCHILDSINGLE: {
        if ("layout/view_code_default_child_single_0".equals(tag)) {
          // The same class as view_code_default_child_03 at number 146.
          return new TextButtonBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_code_default_child_single is invalid. Received: "));
      }
      case LAYOUT_VIEWCODEDEFAULTCHILDSUBWAY: {
        if ("layout/view_code_default_child_subway_0".equals(tag)) {
          return new SubwayBannerBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_code_default_child_subway is invalid. Received: "));
      }
      case LAYOUT_VIEWCODESEARCHKEYWORD: {
        if ("layout/view_code_search_keyword_0".equals(tag)) {
          return new CheckableTagItemBinding(component, view);
        }
        throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_code_search_keyword is invalid. Received: "));
      }
      default:
        // Not reached from getDataBinder, because numbers 101 to 150 each have a case above.
        return null;
    }
  }

  /**
   * Entry point for a single root view. A layout id missing from INTERNAL_LAYOUT_ID_LOOKUP gives
   * null without reading the view. A known id needs a non-null tag, and then the local number
   * selects a helper or the switch below. Worked case: view_map_page_list has local number 197,
   * (197 - 1) / 50 is 3, so no helper is called and the switch builds ViewMapPageListBinding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put; this is how layouts outside this
    // mapper are recognised.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper. A 0 skips to the final return null, so the tag
    // of an unknown layout is never read.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so each case compares the same object that passed
      // the null check.
      final Object tag = view.getTag();
      // A missing tag raises RuntimeException here, while a tag that is present but wrong raises
      // IllegalArgumentException inside its case, so the two failures differ by type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // the first 150 layouts are resolved by helpers in blocks of 50
      int block = (localizedLayoutId - 1) / 50;
      // Integer division rounds down for these positive values: 1 to 50 give 0, 51 to 100 give 1,
      // 101 to 150 give 2, and 151 to 228 give 3, which none of the three ifs takes.
      if (block == 0) {
        return getDataBinder1To50(component, view, localizedLayoutId, tag);
      }
      if (block == 1) {
        return getDataBinder51To100(component, view, localizedLayoutId, tag);
      }
      if (block == 2) {
        return getDataBinder101To150(component, view, localizedLayoutId, tag);
      }
      // Numbers 151 to 228 are resolved here. Each has a case, and every case either returns a
      // binding or throws.
      switch(localizedLayoutId) {
        case LAYOUT_VIEWCODESELECTBUBBLEITEM: {
          if ("layout/view_code_select_bubble_item_0".equals(tag)) {
            return new CountBadgeBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_code_select_bubble_item is invalid. Received: "));
        }
        case LAYOUT_VIEWCODESELECTMAINAREA: {
          if ("layout/view_code_select_main_area_0".equals(tag)) {
            return new ItemSelectBinding2(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_code_select_main_area is invalid. Received: "));
        }
        case LAYOUT_VIEWCOMMONPOPUPAPPBAR: {
          if ("layout/view_common_popup_appbar_0".equals(tag)) {
            return new PopupBinding2(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_common_popup_appbar is invalid. Received: "));
        }
        case LAYOUT_VIEWCOMMONWEBVIEWCAPTURE: {
          if ("layout/view_common_web_view_capture_0".equals(tag)) {
            Object viewsWithIds = ViewCommonWebViewCaptureBinding.viewsWithIds;
            // Four slots, with the class's own viewsWithIds table. The constructor takes slot 3 as
            // a FrameLayout, slot 1 as an ImageView and slot 2 as a TextView, in that order.
            Object[] os = BindingUtil.mapBindings(component, view, 4, null, ViewCommonWebViewCaptureBinding.viewsWithIds);
            FrameLayout layout = (FrameLayout) os[3];
            ImageView view1 = (ImageView) os[1];
            TextView view2 = (TextView) os[2];
            ViewCommonWebViewCaptureBinding binding = new ViewCommonWebViewCaptureBinding(component, view, layout, view1, view2);
            binding.dirtyFlags = -1L;
            // imageView, slot 0 and textView are cleared; no setTag call here names the
            // FrameLayout read from slot 3.
            binding.imageView.setTag(null);
            ((ConstraintLayout) os[0]).setTag(null);
            binding.textView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_common_web_view_capture is invalid. Received: "));
        }
        case LAYOUT_VIEWCOMMONWEBVIEWSCRAP: {
          if ("layout/view_common_web_view_scrap_0".equals(tag)) {
            return new DescriptionItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_common_web_view_scrap is invalid. Received: "));
        }
        case LAYOUT_VIEWDETAILSEARCHAGE: {
          if ("layout/view_detail_search_age_0".equals(tag)) {
            return new CheckableItemBinding2(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_detail_search_age is invalid. Received: "));
        }
        case LAYOUT_VIEWDETAILSEARCHAREA: {
          if ("layout/view_detail_search_area_0".equals(tag)) {
            return new ItemSelectableBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_detail_search_area is invalid. Received: "));
        }
        case LAYOUT_VIEWDETAILSEARCHBUBBLEITEM: {
          if ("layout/view_detail_search_bubble_item_0".equals(tag)) {
            return new SelectButtonBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_detail_search_bubble_item is invalid. Received: "));
        }
        case LAYOUT_VIEWDETAILSEARCHBUTTON: {
          if ("layout/view_detail_search_button_0".equals(tag)) {
            return new ButtonSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_detail_search_button is invalid. Received: "));
        }
        case LAYOUT_VIEWDETAILSEARCHCHILDITEM: {
          if ("layout/view_detail_search_child_item_0".equals(tag)) {
            return new ImageTextItemBinding3(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_detail_search_child_item is invalid. Received: "));
        }
        case LAYOUT_VIEWDETAILSEARCHCHILDTIME: {
          if ("layout/view_detail_search_child_time_0".equals(tag)) {
            return new ConditionTimeBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_detail_search_child_time is invalid. Received: "));
        }
        case LAYOUT_VIEWDETAILSEARCHCHILDWEEK: {
          if ("layout/view_detail_search_child_week_0".equals(tag)) {
            return new CycleItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_detail_search_child_week is invalid. Received: "));
        }
        case LAYOUT_VIEWDETAILSEARCHEDU: {
          if ("layout/view_detail_search_edu_0".equals(tag)) {
            return new SettingItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_detail_search_edu is invalid. Received: "));
        }
        case LAYOUT_VIEWDETAILSEARCHGENDER: {
          if ("layout/view_detail_search_gender_0".equals(tag)) {
            // Trace: R.layout.view_detail_search_gender maps to 164, and (164 - 1) / 50 is 3, so
            // this switch handles it directly and a matching tag yields OptionSelectBinding.
            return new OptionSelectBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_detail_search_gender is invalid. Received: "));
        }
        case LAYOUT_VIEWDETAILSEARCHJOBTYPE: {
          if ("layout/view_detail_search_job_type_0".equals(tag)) {
            return new TitleBinding2(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_detail_search_job_type is invalid. Received: "));
        }
        case LAYOUT_VIEWDETAILSEARCHKEYWORD: {
          if ("layout/view_detail_search_keyword_0".equals(tag)) {
            return new InputFormBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_detail_search_keyword is invalid. Received: "));
        }
        case LAYOUT_VIEWDETAILSEARCHNAME: {
          if ("layout/view_detail_search_name_0".equals(tag)) {
            return new SearchInputBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_detail_search_name is invalid. Received: "));
        }
        case LAYOUT_VIEWDETAILSEARCHPART: {
          if ("layout/view_detail_search_part_0".equals(tag)) {
            return new TitleListBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_detail_search_part is invalid. Received: "));
        }
        case LAYOUT_VIEWDETAILSEARCHTERM: {
          if ("layout/view_detail_search_term_0".equals(tag)) {
            return new CenterTextListBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_detail_search_term is invalid. Received: "));
        }
        case LAYOUT_VIEWDETAILSEARCHTIME: {
          if ("layout/view_detail_search_time_0".equals(tag)) {
            return new FilterSheetBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_detail_search_time is invalid. Received: "));
        }
        case LAYOUT_VIEWDETAILSEARCHWEEK: {
          if ("layout/view_detail_search_week_0".equals(tag)) {
            return new FilterSheetBinding2(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_detail_search_week is invalid. Received: "));
        }
        case LAYOUT_VIEWEVENT: {
          if ("layout/view_event_0".equals(tag)) {
            return new CardToggleBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_event is invalid. Received: "));
        }
        case LAYOUT_VIEWFAVMENU: {
          if ("layout/view_fav_menu_0".equals(tag)) {
            return new FavoriteMenuBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_fav_menu is invalid. Received: "));
        }
        case LAYOUT_VIEWFOOTER: {
          if ("layout/view_footer_0".equals(tag)) {
            return new FooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_footer is invalid. Received: "));
        }
        case LAYOUT_VIEWFOOTERBOTTOM: {
          if ("layout/view_footer_bottom_0".equals(tag)) {
            return new HomeBottomBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_footer_bottom is invalid. Received: "));
        }
        case LAYOUT_VIEWGIGMONCHATLISTROW: {
          if ("layout/view_calvabex_chat_list_row_0".equals(tag)) {
            return new JobCardItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_calvabex_chat_list_row is invalid. Received: "));
        }
        case LAYOUT_VIEWGIGMONCHATROMDATETEXT: {
          if ("layout/view_calvabex_chat_rom_date_text_0".equals(tag)) {
            // view_calvabex_chat_rom_date_text gets ChatDateBinding, and
            // view_calvabex_chat_rom_my_text gets ChatDateBinding2 further down. The shared stem
            // does not join the two layouts.
            return new ChatDateBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_calvabex_chat_rom_date_text is invalid. Received: "));
        }
        case LAYOUT_VIEWGIGMONCHATROMDEALTEXT: {
          if ("layout/view_calvabex_chat_rom_deal_text_0".equals(tag)) {
            // Three slots, with ChatBinding.includes and no viewsWithIds
            // table. Slot 2 is an included TextItemBinding2, not a view, and slot 1 is a
            // TextView.
            Object includes = ChatBinding.includes;
            Object[] os = BindingUtil.mapBindings(component, view, 3, ChatBinding.includes, null);
            TextView view1 = (TextView) os[1];
            TextItemBinding2 included = (TextItemBinding2) os[2];
            // The TextView from slot 1 and the included binding from slot 2 go to the constructor.
            // footerLayout is then read back from the binding and linked with setContained only
            // when it is non-null.
            ChatBinding binding = new ChatBinding(component, view, view1, included);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) os[0]).setTag(null);
            binding.messageView.setTag(null);
            // footerLayout is typed as l5.ViewDataBindingAdapter, and that value is what
            // setContained receives. A null footer is skipped, just as the null header is in
            // fragment_main_v2.
            l5.ViewDataBindingAdapter includedLayout = binding.footerLayout;
            if (includedLayout != null) {
              binding.setContained(includedLayout);
            }
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_calvabex_chat_rom_deal_text is invalid. Received: "));
        }
        case LAYOUT_VIEWGIGMONCHATROMLEFTIMAGE: {
          if ("layout/view_calvabex_chat_rom_left_image_0".equals(tag)) {
            return new ChatRoomDateBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_calvabex_chat_rom_left_image is invalid. Received: "));
        }
        case LAYOUT_VIEWGIGMONCHATROMLEFTTEXT: {
          if ("layout/view_calvabex_chat_rom_left_text_0".equals(tag)) {
            return new CalvabexChatRoomBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_calvabex_chat_rom_left_text is invalid. Received: "));
        }
        case LAYOUT_VIEWGIGMONCHATROMMYIMAGE: {
          if ("layout/view_calvabex_chat_rom_my_image_0".equals(tag)) {
            return new ChatDateItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_calvabex_chat_rom_my_image is invalid. Received: "));
        }
        case LAYOUT_VIEWGIGMONCHATROMMYTEXT: {
          if ("layout/view_calvabex_chat_rom_my_text_0".equals(tag)) {
            // ChatDateBinding2 here and ChatDateBinding for the date text are separate classes, so
            // a change to one does not reach the other.
            return new ChatDateBinding2(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_calvabex_chat_rom_my_text is invalid. Received: "));
        }
        case LAYOUT_VIEWHOTSPOTTIP: {
          if ("layout/view_hotspot_tip_0".equals(tag)) {
            // view_hotspot_tip gets HotspotTipBinding2 and view_hotspot_tip_ori gets TipBinding2,
            // while HotspotTipBinding and TipBinding serve view_map_side_buttons and
            // view_map_tag_tip.
            return new HotspotTipBinding2(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_hotspot_tip is invalid. Received: "));
        }
        case LAYOUT_VIEWHOTSPOTTIPORI: {
          if ("layout/view_hotspot_tip_ori_0".equals(tag)) {
            return new TipBinding2(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_hotspot_tip_ori is invalid. Received: "));
        }
        case LAYOUT_VIEWINTERESTPINDETAIL: {
          if ("layout/view_interest_pin_detail_0".equals(tag)) {
            return new CardListBinding2(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_interest_pin_detail is invalid. Received: "));
        }
        case LAYOUT_VIEWKEYWORDGUIDE: {
          if ("layout/view_keyword_guide_0".equals(tag)) {
            return new SearchHomeBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_keyword_guide is invalid. Received: "));
        }
        case LAYOUT_VIEWKEYWORDGUIDETYPEB: {
          if ("layout/view_keyword_guide_type_b_0".equals(tag)) {
            return new KeywordGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_keyword_guide_type_b is invalid. Received: "));
        }
        case LAYOUT_VIEWLOGINCORPSAVED: {
          if ("layout/view_login_corp_saved_0".equals(tag)) {
            Object viewsWithIds = CropListBinding.sViewsWithIds;
            // Three slots, with the table from CropListBinding. Slot 0 is passed to the
            // constructor and is cleared below as container, and slot 1 becomes recyclerView.
            Object[] os = BindingUtil.mapBindings(component, view, 3, null, CropListBinding.sViewsWithIds);
            ConstraintLayout layout = (ConstraintLayout) os[0];
            RecyclerView view1 = (RecyclerView) os[1];
            AppCompatTextView view2 = (AppCompatTextView) os[2];
            // Only slots 0 and 1 reach the constructor. Slot 2 is cast to AppCompatTextView and
            // not passed.
            CropListBinding binding = new CropListBinding(component, view, layout, view1);
            binding.dirtyFlags = -1L;
            binding.container.setTag(null);
            binding.recyclerView.setTag(null);
            // Stores the binding under the R.id.dataBinding key of the root view directly, in
            // place of setRootTag. A keyed setTag does not change the view's plain tag.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_login_corp_saved is invalid. Received: "));
        }
        case LAYOUT_VIEWLOGINDEFAULT: {
          if ("layout/view_login_default_0".equals(tag)) {
            return new LoginFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_login_default is invalid. Received: "));
        }
        case LAYOUT_VIEWLOGININPUT: {
          if ("layout/view_login_input_0".equals(tag)) {
            return new LoginFormBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_login_input is invalid. Received: "));
        }
        case LAYOUT_VIEWLOGINSOCIAL: {
          if ("layout/view_login_social_0".equals(tag)) {
            return new SnsLoginBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_login_social is invalid. Received: "));
        }
        case LAYOUT_VIEWLOGINTAB: {
          if ("layout/view_login_tab_0".equals(tag)) {
            return new ProfileBannerBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_login_tab is invalid. Received: "));
        }
        case LAYOUT_VIEWMAPBBB: {
          if ("layout/view_map_bb_b_0".equals(tag)) {
            // Four slots and no tables. The three TextViews in slots 1 to 3 go to the constructor
            // in slot order; firstText, secondText, thirdText and slot 0 are cleared.
            Object[] os = BindingUtil.mapBindings(component, view, 4, null, null);
            TextView view1 = (TextView) os[1];
            TextView view2 = (TextView) os[2];
            TextView view3 = (TextView) os[3];
            ViewMapBbBBinding binding = new ViewMapBbBBinding(component, view, view1, view2, view3);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) os[0]).setTag(null);
            binding.firstText.setTag(null);
            binding.secondText.setTag(null);
            binding.thirdText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_map_bb_b is invalid. Received: "));
        }
        case LAYOUT_VIEWMAPBBS: {
          if ("layout/view_map_bb_s_0".equals(tag)) {
            // Same shape as view_map_bb_b, but the three slots are cast to AppCompatTextView, so
            // this layout's views must be of that type.
            Object[] os = BindingUtil.mapBindings(component, view, 4, null, null);
            AppCompatTextView view1 = (AppCompatTextView) os[1];
            AppCompatTextView view2 = (AppCompatTextView) os[2];
            AppCompatTextView view3 = (AppCompatTextView) os[3];
            MapPeopleBinding binding = new MapPeopleBinding(component, view, view1, view2, view3);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) os[0]).setTag(null);
            binding.firstText.setTag(null);
            binding.secondText.setTag(null);
            binding.thirdText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_map_bb_s is invalid. Received: "));
        }
        case LAYOUT_VIEWMAPBBSS: {
          if ("layout/view_map_bb_ss_0".equals(tag)) {
            // Three slots and no tables. The TextViews from slots 1 and 2 go to PeopleMapBinding,
            // whose flag field is mDirtyFlags rather than dirtyFlags.
            Object[] os = BindingUtil.mapBindings(component, view, 3, null, null);
            TextView view1 = (TextView) os[1];
            TextView view2 = (TextView) os[2];
            PeopleMapBinding binding = new PeopleMapBinding(component, view, view1, view2);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) os[0]).setTag(null);
            binding.titleView.setTag(null);
            binding.subtitleView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_map_bb_ss is invalid. Received: "));
        }
        case LAYOUT_VIEWMAPBOTTOMSHEET: {
          if ("layout/view_map_bottom_sheet_0".equals(tag)) {
            return new WebContainerBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_map_bottom_sheet is invalid. Received: "));
        }
        case LAYOUT_VIEWMAPPAGELIST: {
          if ("layout/view_map_page_list_0".equals(tag)) {
            Object viewsWithIds = ViewMapPageListBinding.viewsWithIds;
            // Four slots, with the class's own viewsWithIds table. The constructor takes slot 3 as
            // a HorizontalScrollView, slot 2 as an AppCompatImageView and slot 1 as a
            // LinearLayout.
            Object[] os = BindingUtil.mapBindings(component, view, 4, null, ViewMapPageListBinding.viewsWithIds);
            HorizontalScrollView view1 = (HorizontalScrollView) os[3];
            AppCompatImageView view2 = (AppCompatImageView) os[2];
            LinearLayout layout = (LinearLayout) os[1];
            ViewMapPageListBinding binding = new ViewMapPageListBinding(component, view, view1, view2, layout);
            binding.dirtyFlags = -1L;
            // iconView, chipContainer and slot 0 are cleared; no setTag call names the scroll
            // view.
            binding.iconView.setTag(null);
            binding.chipContainer.setTag(null);
            ((ConstraintLayout) os[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_map_page_list is invalid. Received: "));
        }
        case LAYOUT_VIEWMAPRECRUIT: {
          if ("layout/view_map_recruit_0".equals(tag)) {
            return new PagerSectionBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_map_recruit is invalid. Received: "));
        }
        case LAYOUT_VIEWMAPSEARCHCONDITION: {
          if ("layout/view_map_search_condition_0".equals(tag)) {
            return new SearchListBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_map_search_condition is invalid. Received: "));
        }
        case LAYOUT_VIEWMAPSIDEBUTTONS: {
          if ("layout/view_map_side_buttons_0".equals(tag)) {
            // view_map_side_buttons is bound with HotspotTipBinding, a different class from the
            // HotspotTipBinding2 used for view_hotspot_tip.
            return new HotspotTipBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_map_side_buttons is invalid. Received: "));
        }
        case LAYOUT_VIEWMAPTAGTIP: {
          if ("layout/view_map_tag_tip_0".equals(tag)) {
            Object viewsWithIds = TipBinding.sViewsWithIds;
            // Same shape as the two splash cases. There are three slots with the table from
            // TipBinding, and a constructor of the root view, 0 and the component.
            Object[] os = BindingUtil.mapBindings(component, view, 3, null, TipBinding.sViewsWithIds);
            AppCompatImageView view1 = (AppCompatImageView) os[2];
            AppCompatTextView view2 = (AppCompatTextView) os[1];
            TipBinding binding = new TipBinding(view, 0, component);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) os[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_map_tag_tip is invalid. Received: "));
        }
        case LAYOUT_VIEWMENUITEM: {
          if ("layout/view_menu_item_0".equals(tag)) {
            return new ItemMenuEndBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_menu_item is invalid. Received: "));
        }
        case LAYOUT_VIEWMENUITEMTITLE: {
          if ("layout/view_menu_item_title_0".equals(tag)) {
            // Four slots and no tables. Slots 1 and 2 are plain Views and slot 3 is an
            // AppCompatTextView, passed in slot order.
            Object[] os = BindingUtil.mapBindings(component, view, 4, null, null);
            View view1 = (View) os[1];
            View view2 = (View) os[2];
            AppCompatTextView view3 = (AppCompatTextView) os[3];
            ItemHeaderBindingImpl binding = new ItemHeaderBindingImpl(component, view, view1, view2, view3);
            binding.mDirtyFlags = -1L;
            binding.bottomLine.setTag(null);
            binding.topLine.setTag(null);
            ((ConstraintLayout) os[0]).setTag(null);
            binding.txtCornet.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_menu_item_title is invalid. Received: "));
        }
        case LAYOUT_VIEWMENUTAB: {
          if ("layout/view_menu_tab_0".equals(tag)) {
            return new LabelBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_menu_tab is invalid. Received: "));
        }
        case LAYOUT_VIEWMENUTABBOTTOM: {
          if ("layout/view_menu_tab_bottom_0".equals(tag)) {
            return new SelectableItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_menu_tab_bottom is invalid. Received: "));
        }
        case LAYOUT_VIEWMENUTABNULL: {
          if ("layout/view_menu_tab_null_0".equals(tag)) {
            return new FrameBinding2(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_menu_tab_null is invalid. Received: "));
        }
        case LAYOUT_VIEWMOVEBUBBLE: {
          if ("layout/view_move_bubble_0".equals(tag)) {
            return new MapLocationItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_move_bubble is invalid. Received: "));
        }
        case LAYOUT_VIEWMYCUSTOMPOSITION: {
          if ("layout/view_my_custom_position_0".equals(tag)) {
            return new ShortcutPositionBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_my_custom_position is invalid. Received: "));
        }
        case LAYOUT_VIEWNEARBYAREA: {
          if ("layout/view_nearby_area_0".equals(tag)) {
            return new NearAreaBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_nearby_area is invalid. Received: "));
        }
        case LAYOUT_VIEWNEARBYHOTSPOT: {
          if ("layout/view_nearby_hotspot_0".equals(tag)) {
            return new HotspotItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_nearby_hotspot is invalid. Received: "));
        }
        case LAYOUT_VIEWNEWUSERTEENITEM: {
          if ("layout/view_new_user_teen_item_0".equals(tag)) {
            return new ViewNewUserTeenItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_new_user_teen_item is invalid. Received: "));
        }
        case LAYOUT_VIEWPEOPLEMAPTOPINFO: {
          if ("layout/view_people_map_top_info_0".equals(tag)) {
            return new RecruitItemTopBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_people_map_top_info is invalid. Received: "));
        }
        case LAYOUT_VIEWPERMISSIONGUIDE: {
          if ("layout/view_permission_guide_0".equals(tag)) {
            return new PermissionGuideBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_permission_guide is invalid. Received: "));
        }
        case LAYOUT_VIEWSEARCHPERIODTIP: {
          if ("layout/view_search_period_tip_0".equals(tag)) {
            return new ArrowItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_search_period_tip is invalid. Received: "));
        }
        case LAYOUT_VIEWSEARCHTOOLBAR: {
          if ("layout/view_search_toolbar_0".equals(tag)) {
            // The three search toolbars map to SearchBarBinding8, SearchBarBinding4 and
            // SearchBarBinding6. The digits in the class names do not follow the toolbar suffixes,
            // so only these cases show which class serves which layout.
            return new SearchBarBinding8(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_search_toolbar is invalid. Received: "));
        }
        case LAYOUT_VIEWSEARCHTOOLBAR1: {
          if ("layout/view_search_toolbar1_0".equals(tag)) {
            return new SearchBarBinding4(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_search_toolbar1 is invalid. Received: "));
        }
        case LAYOUT_VIEWSEARCHTOOLBAR2: {
          if ("layout/view_search_toolbar2_0".equals(tag)) {
            return new SearchBarBinding6(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_search_toolbar2 is invalid. Received: "));
        }
        case LAYOUT_VIEWSMARTALBATICKER: {
          if ("layout/view_smart_alba_ticker_0".equals(tag)) {
            return new TickerCountBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_smart_alba_ticker is invalid. Received: "));
        }
        case LAYOUT_VIEWSMARTALBATOOLS: {
          if ("layout/view_smart_alba_tools_0".equals(tag)) {
            // Trace: R.layout.view_smart_alba_tools maps to 219, and (219 - 1) / 50 is 4, which is
            // still not 0, 1 or 2, so it resolves here to SmartAlbaWebBinding.
            return new SmartAlbaWebBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_smart_alba_tools is invalid. Received: "));
        }
        case LAYOUT_VIEWSUGGESTREPLYTICKER: {
          if ("layout/view_suggest_reply_ticker_0".equals(tag)) {
            return new SuggestCountBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_suggest_reply_ticker is invalid. Received: "));
        }
        case LAYOUT_VIEWSUITSETITEM: {
          if ("layout/view_suit_set_item_0".equals(tag)) {
            return new ButtonItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_suit_set_item is invalid. Received: "));
        }
        case LAYOUT_VIEWTOASTHOTSPOT: {
          if ("layout/view_toast_hotspot_0".equals(tag)) {
            Object viewsWithIds = HotspotBinding.sViewsWithIds;
            // Five slots, with the table from HotspotBinding. The constructor takes slot
            // 0 and slots 1 and 2. The casts of slots 3 and 4 still check their types.
            Object[] os = BindingUtil.mapBindings(component, view, 5, null, HotspotBinding.sViewsWithIds);
            ConstraintLayout layout = (ConstraintLayout) os[0];
            AppCompatImageView view1 = (AppCompatImageView) os[3];
            AppCompatTextView view2 = (AppCompatTextView) os[1];
            AppCompatTextView view3 = (AppCompatTextView) os[4];
            AppCompatTextView view4 = (AppCompatTextView) os[2];
            // Argument order is slot 0, slot 1, slot 2. The locals view2 and view4 hold slots 1
            // and 2, so their names do not follow their order.
            HotspotBinding binding = new HotspotBinding(component, view, layout, view2, view4);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.titleView.setTag(null);
            binding.subtitleView.setTag(null);
            // As in view_login_corp_saved, the binding is stored under R.id.dataBinding with
            // setTag rather than setRootTag.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_toast_hotspot is invalid. Received: "));
        }
        case LAYOUT_VIEWUSERRECOMMENDAREA: {
          if ("layout/view_user_recommend_area_0".equals(tag)) {
            return new CheckableItemBinding3(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_user_recommend_area is invalid. Received: "));
        }
        case LAYOUT_VIEWUSERRECOMMENDPART: {
          if ("layout/view_user_recommend_part_0".equals(tag)) {
            // Two slots and no tables. The TextView in slot 1 is the binding's only view argument,
            // and this class calls its flag word pendingFlags.
            Object[] os = BindingUtil.mapBindings(component, view, 2, null, null);
            TextView view1 = (TextView) os[1];
            ItemNameBinding binding = new ItemNameBinding(component, view, view1);
            binding.pendingFlags = -1L;
            binding.textView.setTag(null);
            ((ConstraintLayout) os[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_user_recommend_part is invalid. Received: "));
        }
        case LAYOUT_VIEWUSERRECOMMENDTITLE: {
          if ("layout/view_user_recommend_title_0".equals(tag)) {
            // Same two-slot shape as view_user_recommend_part, with TextItemBinding and an
            // mDirtyFlags field.
            Object[] os = BindingUtil.mapBindings(component, view, 2, null, null);
            TextView view1 = (TextView) os[1];
            TextItemBinding binding = new TextItemBinding(component, view, view1);
            binding.mDirtyFlags = -1L;
            binding.textView.setTag(null);
            ((ConstraintLayout) os[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_user_recommend_title is invalid. Received: "));
        }
        case LAYOUT_VIEWUSERSAVEFOOTER: {
          if ("layout/view_user_save_footer_0".equals(tag)) {
            return new ActionButtonBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_user_save_footer is invalid. Received: "));
        }
        case LAYOUT_VIEWUSERSAVEITEM: {
          if ("layout/view_user_save_item_0".equals(tag)) {
            return new ItemTextBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_user_save_item is invalid. Received: "));
        }
        case LAYOUT_VIEWWEBCONTAINER: {
          if ("layout/view_web_container_0".equals(tag)) {
            Object viewsWithIds = WebViewBinding.viewIds;
            // Two slots, with WebViewBinding.viewIds. Slot 0 is cast to FrameLayout and passed as
            // the container, and slot 1 is cast to ABWebView.
            Object[] os = BindingUtil.mapBindings(component, view, 2, null, WebViewBinding.viewIds);
            FrameLayout layout = (FrameLayout) os[0];
            ABWebView view1 = (ABWebView) os[1];
            WebViewBinding binding = new WebViewBinding(component, view, layout, view1);
            binding.mDirtyFlags = -1L;
            binding.webContainer.setTag(null);
            // Keyed-tag registration, as in view_login_corp_saved. Slot 0, cleared as webContainer
            // just above, is cast to FrameLayout.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.prefixed(tag, "The tag for view_web_container is invalid. Received: "));
        }
        // A positive number with no case would break out here and reach return null, but numbers
        // 151 to 228 are all covered above.
        default:
          break;
      }
    }
    // Null tells the caller that this mapper has no binding for the layout id.
    return null;
  }

  /**
   * Overload for a layout given as several root views. An empty array gives null at once.
   * Otherwise a known layout id still requires the first view to carry a tag, and a missing tag
   * throws RuntimeException. No layout number has a case in this overload, so every path that does
   * not throw ends in null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string, such as layout/view_web_container_0, to its layout id, here
   * R.layout.view_web_container. Reading tagToId initialises TagIdMap on first use. An unknown tag
   * finds nothing and gives 0, and so does null, which HashMap accepts as a key.
   */
  @Override
  public final int getLayoutId(String tag) {
    Integer tmpVal = TagIdMap.tagToId.get(tag);
    // Unboxes only when an entry was found; returning tmpVal unchecked on a miss would throw
    // NullPointerException during unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds a new one-element list on each call. It holds a fresh
   * androidx.databinding.library.baseAdapters.DataBinderMapperImpl as this mapper's only
   * dependency, and the list is sized 1 for that single entry.
   */
  @Override
  public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-layout-id table read by getLayoutId. As a nested class it is initialised on
   * first use, separately from DataBinderMapperImpl, so this map is not built until a tag lookup
   * reads it.
   */
  public static final class TagIdMap {
    /**
     * Keys are the same tag strings that the cases in getDataBinder compare against; values are
     * R.layout ids boxed as Integer. Filled only by the static block below.
     */
    public static final HashMap<String, Integer> tagToId = new HashMap<>(228);

    // each call registers two layout tags with their layout ids
    static {
      // The 114 calls below register 228 tags, in the same order as constants 1 to 228, so call n
      // covers local numbers 2n - 1 and 2n. For example, call 87 registers view_fav_menu and
      // view_footer, numbers 173 and 174.
      BundleParserFactory.putIntPair(R.layout.activity_app_alarm_setting, tagToId, "layout/activity_app_alarm_setting_0",
          R.layout.activity_app_info, "layout/activity_app_info_0");
      // Argument order is the first layout id, the map, the first tag, then the second layout id
      // and its tag; the map is the second argument, not the first.
      BundleParserFactory.putIntPair(R.layout.activity_call_setting, tagToId, "layout/activity_call_setting_0",
          R.layout.activity_code_select_popup, "layout/activity_code_select_popup_0");
      BundleParserFactory.putIntPair(R.layout.activity_common_actionbar_webview, tagToId, "layout/activity_common_actionbar_webview_0",
          R.layout.activity_common_webview, "layout/activity_common_webview_0");
      BundleParserFactory.putIntPair(R.layout.activity_debug_setting, tagToId, "layout/activity_debug_setting_0",
          R.layout.activity_detail_search, "layout/activity_detail_search_0");
      BundleParserFactory.putIntPair(R.layout.activity_detail_search_picker, tagToId, "layout/activity_detail_search_picker_0",
          R.layout.activity_detail_search_suit, "layout/activity_detail_search_suit_0");
      BundleParserFactory.putIntPair(R.layout.activity_exec_login, tagToId, "layout/activity_exec_login_0", R.layout.activity_full_image_view,
          "layout/activity_full_image_view_0");
      BundleParserFactory.putIntPair(R.layout.activity_calvabex_chat_room, tagToId, "layout/activity_calvabex_chat_room_0",
          R.layout.activity_calvabex_login, "layout/activity_calvabex_login_0");
      BundleParserFactory.putIntPair(R.layout.activity_inapp_web_browser, tagToId, "layout/activity_inapp_web_browser_0",
          R.layout.activity_interest_corp_map, "layout/activity_interest_corp_map_0");
      BundleParserFactory.putIntPair(R.layout.activity_keyword_search, tagToId, "layout/activity_keyword_search_0",
          R.layout.activity_keyword_search_type_b, "layout/activity_keyword_search_type_b_0");
      BundleParserFactory.putIntPair(R.layout.activity_laboratory, tagToId, "layout/activity_laboratory_0", R.layout.activity_login,
          "layout/activity_login_0");
      BundleParserFactory.putIntPair(R.layout.activity_main, tagToId, "layout/activity_main_0", R.layout.activity_mon_capture,
          "layout/activity_mon_capture_0");
      BundleParserFactory.putIntPair(R.layout.activity_new_user, tagToId, "layout/activity_new_user_0", R.layout.activity_onboarding,
          "layout/activity_onboarding_0");
      BundleParserFactory.putIntPair(R.layout.activity_setting, tagToId, "layout/activity_setting_0", R.layout.activity_splash,
          "layout/activity_splash_0");
      BundleParserFactory.putIntPair(R.layout.activity_workplace_map, tagToId, "layout/activity_workplace_map_0", R.layout.custom_toast,
          "layout/custom_toast_0");
      BundleParserFactory.putIntPair(R.layout.dialog_advertising_popup_1, tagToId, "layout/dialog_advertising_popup_1_0",
          R.layout.dialog_advertising_popup_2, "layout/dialog_advertising_popup_2_0");
      BundleParserFactory.putIntPair(R.layout.dialog_albamonz_map_recruit_list, tagToId, "layout/dialog_albamonz_map_recruit_list_0",
          R.layout.dialog_apple_login, "layout/dialog_apple_login_0");
      BundleParserFactory.putIntPair(R.layout.dialog_call_setting, tagToId, "layout/dialog_call_setting_0", R.layout.dialog_find_moni_success,
          "layout/dialog_find_moni_success_0");
      BundleParserFactory.putIntPair(R.layout.dialog_calvabex_chat_list_menu_alert, tagToId, "layout/dialog_calvabex_chat_list_menu_alert_0",
          R.layout.dialog_calvabex_confirm, "layout/dialog_calvabex_confirm_0");
      BundleParserFactory.putIntPair(R.layout.dialog_calvabex_splash, tagToId, "layout/dialog_calvabex_splash_0", R.layout.dialog_html,
          "layout/dialog_html_0");
      BundleParserFactory.putIntPair(R.layout.dialog_interest_folder, tagToId, "layout/dialog_interest_folder_0", R.layout.dialog_map_agree,
          "layout/dialog_map_agree_0");
      BundleParserFactory.putIntPair(R.layout.dialog_map_recruit_list, tagToId, "layout/dialog_map_recruit_list_0", R.layout.dialog_my_spot,
          "layout/dialog_my_spot_0");
      BundleParserFactory.putIntPair(R.layout.dialog_my_spot_input, tagToId, "layout/dialog_my_spot_input_0", R.layout.dialog_push_agree,
          "layout/dialog_push_agree_0");
      BundleParserFactory.putIntPair(R.layout.dialog_scrap_login, tagToId, "layout/dialog_scrap_login_0", R.layout.dialog_suit_selector,
          "layout/dialog_suit_selector_0");
      BundleParserFactory.putIntPair(R.layout.dialog_user_recommend, tagToId, "layout/dialog_user_recommend_0", R.layout.fragment_alba_map,
          "layout/fragment_alba_map_0");
      BundleParserFactory.putIntPair(R.layout.fragment_alba_tools, tagToId, "layout/fragment_alba_tools_0", R.layout.fragment_albamonz_alarm,
          "layout/fragment_albamonz_alarm_0");
      BundleParserFactory.putIntPair(R.layout.fragment_albamonz_condition, tagToId, "layout/fragment_albamonz_condition_0",
          R.layout.fragment_albamonz_map, "layout/fragment_albamonz_map_0");
      BundleParserFactory.putIntPair(R.layout.fragment_albamonz_part, tagToId, "layout/fragment_albamonz_part_0",
          R.layout.fragment_albamonz_pay, "layout/fragment_albamonz_pay_0");
      BundleParserFactory.putIntPair(R.layout.fragment_capture, tagToId, "layout/fragment_capture_0", R.layout.fragment_capture_preview,
          "layout/fragment_capture_preview_0");
      BundleParserFactory.putIntPair(R.layout.fragment_chat_agree, tagToId, "layout/fragment_chat_agree_0",
          R.layout.fragment_code_select_default_list, "layout/fragment_code_select_default_list_0");
      BundleParserFactory.putIntPair(R.layout.fragment_code_select_default_tab, tagToId, "layout/fragment_code_select_default_tab_0",
          R.layout.fragment_code_select_fix_tab, "layout/fragment_code_select_fix_tab_0");
      BundleParserFactory.putIntPair(R.layout.fragment_code_select_multi_area, tagToId, "layout/fragment_code_select_multi_area_0",
          R.layout.fragment_event_view, "layout/fragment_event_view_0");
      BundleParserFactory.putIntPair(R.layout.fragment_external_apply_bottom_sheet, tagToId, "layout/fragment_external_apply_bottom_sheet_0",
          R.layout.fragment_file_upload, "layout/fragment_file_upload_0");
      BundleParserFactory.putIntPair(R.layout.fragment_finish_ad, tagToId, "layout/fragment_finish_ad_0", R.layout.fragment_flutter_alba_map,
          "layout/fragment_flutter_alba_map_0");
      BundleParserFactory.putIntPair(R.layout.fragment_calvabex_chat_list, tagToId, "layout/fragment_calvabex_chat_list_0",
          R.layout.fragment_calvabex_main, "layout/fragment_calvabex_main_0");
      BundleParserFactory.putIntPair(R.layout.fragment_calvabex_reg, tagToId, "layout/fragment_calvabex_reg_0", R.layout.fragment_calvabex_sub_main,
          "layout/fragment_calvabex_sub_main_0");
      BundleParserFactory.putIntPair(R.layout.fragment_main, tagToId, "layout/fragment_main_0", R.layout.fragment_main_appbar_msa,
          "layout/fragment_main_appbar_msa_0");
      BundleParserFactory.putIntPair(R.layout.fragment_main_appbar_msa_v2, tagToId, "layout/fragment_main_appbar_msa_v2_0",
          R.layout.fragment_main_menu, "layout/fragment_main_menu_0");
      BundleParserFactory.putIntPair(R.layout.fragment_main_tab, tagToId, "layout/fragment_main_tab_0", R.layout.fragment_main_v2,
          "layout/fragment_main_v2_0");
      BundleParserFactory.putIntPair(R.layout.fragment_new_alba_map, tagToId, "layout/fragment_new_alba_map_0",
          R.layout.fragment_new_user_0_2_1, "layout/fragment_new_user_0_2_1_0");
      BundleParserFactory.putIntPair(R.layout.fragment_new_user_0_2_2, tagToId, "layout/fragment_new_user_0_2_2_0",
          R.layout.fragment_new_user_corp, "layout/fragment_new_user_corp_0");
      BundleParserFactory.putIntPair(R.layout.fragment_new_user_indi, tagToId, "layout/fragment_new_user_indi_0",
          R.layout.fragment_new_user_indi_suit, "layout/fragment_new_user_indi_suit_0");
      BundleParserFactory.putIntPair(R.layout.fragment_new_user_main, tagToId, "layout/fragment_new_user_main_0", R.layout.fragment_people_map,
          "layout/fragment_people_map_0");
      BundleParserFactory.putIntPair(R.layout.fragment_sub_main, tagToId, "layout/fragment_sub_main_0", R.layout.fragment_sub_main_appbar,
          "layout/fragment_sub_main_appbar_0");
      BundleParserFactory.putIntPair(R.layout.item_alarm_bottom_setting, tagToId, "layout/item_alarm_bottom_setting_0",
          R.layout.item_alarm_personal, "layout/item_alarm_personal_0");
      BundleParserFactory.putIntPair(R.layout.item_alba_pin_page, tagToId, "layout/item_alba_pin_page_0", R.layout.item_alba_tag,
          "layout/item_alba_tag_0");
      BundleParserFactory.putIntPair(R.layout.item_alba_tools, tagToId, "layout/item_alba_tools_0", R.layout.item_albamonz_filter_extension,
          "layout/item_albamonz_filter_extension_0");
      BundleParserFactory.putIntPair(R.layout.item_albamonz_filter_normal, tagToId, "layout/item_albamonz_filter_normal_0",
          R.layout.item_albamonz_filter_reset, "layout/item_albamonz_filter_reset_0");
      BundleParserFactory.putIntPair(R.layout.item_albamonz_map_recruit, tagToId, "layout/item_albamonz_map_recruit_0",
          R.layout.item_albamonz_map_recruit_preview, "layout/item_albamonz_map_recruit_preview_0");
      BundleParserFactory.putIntPair(R.layout.item_albamonz_myplace, tagToId, "layout/item_albamonz_myplace_0", R.layout.item_albamonz_part,
          "layout/item_albamonz_part_0");
      BundleParserFactory.putIntPair(R.layout.item_albamonz_set_place, tagToId, "layout/item_albamonz_set_place_0", R.layout.item_auto_keyword,
          "layout/item_auto_keyword_0");
      BundleParserFactory.putIntPair(R.layout.item_auto_keyword_type_b, tagToId, "layout/item_auto_keyword_type_b_0",
          R.layout.item_banner_albamonz, "layout/item_banner_albamonz_0");
      BundleParserFactory.putIntPair(R.layout.item_banner_match_alba, tagToId, "layout/item_banner_match_alba_0", R.layout.item_bubble,
          "layout/item_bubble_0");
      BundleParserFactory.putIntPair(R.layout.item_condition, tagToId, "layout/item_condition_0", R.layout.item_condition_keyword,
          "layout/item_condition_keyword_0");
      BundleParserFactory.putIntPair(R.layout.item_favorite_keyword_type_b, tagToId, "layout/item_favorite_keyword_type_b_0",
          R.layout.item_interest_condition, "layout/item_interest_condition_0");
      BundleParserFactory.putIntPair(R.layout.item_interest_corp, tagToId, "layout/item_interest_corp_0", R.layout.item_interest_detail,
          "layout/item_interest_detail_0");
      BundleParserFactory.putIntPair(R.layout.item_interest_folder, tagToId, "layout/item_interest_folder_0", R.layout.item_interest_page,
          "layout/item_interest_page_0");
      BundleParserFactory.putIntPair(R.layout.item_map_page, tagToId, "layout/item_map_page_0", R.layout.item_map_recruit,
          "layout/item_map_recruit_0");
      BundleParserFactory.putIntPair(R.layout.item_map_recruit_preview, tagToId, "layout/item_map_recruit_preview_0",
          R.layout.item_map_tag_except, "layout/item_map_tag_except_0");
      BundleParserFactory.putIntPair(R.layout.item_match_keyword_type_b, tagToId, "layout/item_match_keyword_type_b_0", R.layout.item_my_spot,
          "layout/item_my_spot_0");
      BundleParserFactory.putIntPair(R.layout.item_onboarding1, tagToId, "layout/item_onboarding1_0", R.layout.item_onboarding2,
          "layout/item_onboarding2_0");
      BundleParserFactory.putIntPair(R.layout.item_onboarding3, tagToId, "layout/item_onboarding3_0", R.layout.item_onboarding4,
          "layout/item_onboarding4_0");
      BundleParserFactory.putIntPair(R.layout.item_recent_keyword_type_b, tagToId, "layout/item_recent_keyword_type_b_0",
          R.layout.main_coach_mark, "layout/main_coach_mark_0");
      BundleParserFactory.putIntPair(R.layout.view_alarm_item, tagToId, "layout/view_alarm_item_0", R.layout.view_alarm_item_bottom,
          "layout/view_alarm_item_bottom_0");
      BundleParserFactory.putIntPair(R.layout.view_alarm_item_child, tagToId, "layout/view_alarm_item_child_0", R.layout.view_alarm_item_none,
          "layout/view_alarm_item_none_0");
      BundleParserFactory.putIntPair(R.layout.view_alarm_item_title, tagToId, "layout/view_alarm_item_title_0", R.layout.view_alba_map_tag,
          "layout/view_alba_map_tag_0");
      BundleParserFactory.putIntPair(R.layout.view_alba_page_list, tagToId, "layout/view_alba_page_list_0", R.layout.view_alba_tools,
          "layout/view_alba_tools_0");
      BundleParserFactory.putIntPair(R.layout.view_albamonz_map_recruit, tagToId, "layout/view_albamonz_map_recruit_0",
          R.layout.view_albamonz_search_condition, "layout/view_albamonz_search_condition_0");
      BundleParserFactory.putIntPair(R.layout.view_bizmon_splash, tagToId, "layout/view_bizmon_splash_0", R.layout.view_bottom_menu,
          "layout/view_bottom_menu_0");
      BundleParserFactory.putIntPair(R.layout.view_bottom_sheet_list_fragment, tagToId, "layout/view_bottom_sheet_list_fragment_0",
          R.layout.view_call_toast_apply, "layout/view_call_toast_apply_0");
      BundleParserFactory.putIntPair(R.layout.view_call_toast_default, tagToId, "layout/view_call_toast_default_0",
          R.layout.view_call_toast_scam, "layout/view_call_toast_scam_0");
      BundleParserFactory.putIntPair(R.layout.view_call_toast_sms, tagToId, "layout/view_call_toast_sms_0", R.layout.view_capture_toast,
          "layout/view_capture_toast_0");
      BundleParserFactory.putIntPair(R.layout.view_code_area_child, tagToId, "layout/view_code_area_child_0",
          R.layout.view_code_default_child_01, "layout/view_code_default_child_01_0");
      BundleParserFactory.putIntPair(R.layout.view_code_default_child_02, tagToId, "layout/view_code_default_child_02_0",
          R.layout.view_code_default_child_03, "layout/view_code_default_child_03_0");
      BundleParserFactory.putIntPair(R.layout.view_code_default_child_03_title, tagToId, "layout/view_code_default_child_03_title_0",
          R.layout.view_code_default_child_single, "layout/view_code_default_child_single_0");
      BundleParserFactory.putIntPair(R.layout.view_code_default_child_subway, tagToId, "layout/view_code_default_child_subway_0",
          R.layout.view_code_search_keyword, "layout/view_code_search_keyword_0");
      BundleParserFactory.putIntPair(R.layout.view_code_select_bubble_item, tagToId, "layout/view_code_select_bubble_item_0",
          R.layout.view_code_select_main_area, "layout/view_code_select_main_area_0");
      BundleParserFactory.putIntPair(R.layout.view_common_popup_appbar, tagToId, "layout/view_common_popup_appbar_0",
          R.layout.view_common_web_view_capture, "layout/view_common_web_view_capture_0");
      BundleParserFactory.putIntPair(R.layout.view_common_web_view_scrap, tagToId, "layout/view_common_web_view_scrap_0",
          R.layout.view_detail_search_age, "layout/view_detail_search_age_0");
      BundleParserFactory.putIntPair(R.layout.view_detail_search_area, tagToId, "layout/view_detail_search_area_0",
          R.layout.view_detail_search_bubble_item, "layout/view_detail_search_bubble_item_0");
      BundleParserFactory.putIntPair(R.layout.view_detail_search_button, tagToId, "layout/view_detail_search_button_0",
          R.layout.view_detail_search_child_item, "layout/view_detail_search_child_item_0");
      BundleParserFactory.putIntPair(R.layout.view_detail_search_child_time, tagToId, "layout/view_detail_search_child_time_0",
          R.layout.view_detail_search_child_week, "layout/view_detail_search_child_week_0");
      BundleParserFactory.putIntPair(R.layout.view_detail_search_edu, tagToId, "layout/view_detail_search_edu_0",
          R.layout.view_detail_search_gender, "layout/view_detail_search_gender_0");
      BundleParserFactory.putIntPair(R.layout.view_detail_search_job_type, tagToId, "layout/view_detail_search_job_type_0",
          R.layout.view_detail_search_keyword, "layout/view_detail_search_keyword_0");
      BundleParserFactory.putIntPair(R.layout.view_detail_search_name, tagToId, "layout/view_detail_search_name_0",
          R.layout.view_detail_search_part, "layout/view_detail_search_part_0");
      BundleParserFactory.putIntPair(R.layout.view_detail_search_term, tagToId, "layout/view_detail_search_term_0",
          R.layout.view_detail_search_time, "layout/view_detail_search_time_0");
      BundleParserFactory.putIntPair(R.layout.view_detail_search_week, tagToId, "layout/view_detail_search_week_0", R.layout.view_event,
          "layout/view_event_0");
      BundleParserFactory.putIntPair(R.layout.view_fav_menu, tagToId, "layout/view_fav_menu_0", R.layout.view_footer, "layout/view_footer_0");
      BundleParserFactory.putIntPair(R.layout.view_footer_bottom, tagToId, "layout/view_footer_bottom_0", R.layout.view_calvabex_chat_list_row,
          "layout/view_calvabex_chat_list_row_0");
      BundleParserFactory.putIntPair(R.layout.view_calvabex_chat_rom_date_text, tagToId, "layout/view_calvabex_chat_rom_date_text_0",
          R.layout.view_calvabex_chat_rom_deal_text, "layout/view_calvabex_chat_rom_deal_text_0");
      BundleParserFactory.putIntPair(R.layout.view_calvabex_chat_rom_left_image, tagToId, "layout/view_calvabex_chat_rom_left_image_0",
          R.layout.view_calvabex_chat_rom_left_text, "layout/view_calvabex_chat_rom_left_text_0");
      BundleParserFactory.putIntPair(R.layout.view_calvabex_chat_rom_my_image, tagToId, "layout/view_calvabex_chat_rom_my_image_0",
          R.layout.view_calvabex_chat_rom_my_text, "layout/view_calvabex_chat_rom_my_text_0");
      BundleParserFactory.putIntPair(R.layout.view_hotspot_tip, tagToId, "layout/view_hotspot_tip_0", R.layout.view_hotspot_tip_ori,
          "layout/view_hotspot_tip_ori_0");
      BundleParserFactory.putIntPair(R.layout.view_interest_pin_detail, tagToId, "layout/view_interest_pin_detail_0",
          R.layout.view_keyword_guide, "layout/view_keyword_guide_0");
      BundleParserFactory.putIntPair(R.layout.view_keyword_guide_type_b, tagToId, "layout/view_keyword_guide_type_b_0",
          R.layout.view_login_corp_saved, "layout/view_login_corp_saved_0");
      BundleParserFactory.putIntPair(R.layout.view_login_default, tagToId, "layout/view_login_default_0", R.layout.view_login_input,
          "layout/view_login_input_0");
      BundleParserFactory.putIntPair(R.layout.view_login_social, tagToId, "layout/view_login_social_0", R.layout.view_login_tab,
          "layout/view_login_tab_0");
      BundleParserFactory.putIntPair(R.layout.view_map_bb_b, tagToId, "layout/view_map_bb_b_0", R.layout.view_map_bb_s,
          "layout/view_map_bb_s_0");
      BundleParserFactory.putIntPair(R.layout.view_map_bb_ss, tagToId, "layout/view_map_bb_ss_0", R.layout.view_map_bottom_sheet,
          "layout/view_map_bottom_sheet_0");
      BundleParserFactory.putIntPair(R.layout.view_map_page_list, tagToId, "layout/view_map_page_list_0", R.layout.view_map_recruit,
          "layout/view_map_recruit_0");
      BundleParserFactory.putIntPair(R.layout.view_map_search_condition, tagToId, "layout/view_map_search_condition_0",
          R.layout.view_map_side_buttons, "layout/view_map_side_buttons_0");
      BundleParserFactory.putIntPair(R.layout.view_map_tag_tip, tagToId, "layout/view_map_tag_tip_0", R.layout.view_menu_item,
          "layout/view_menu_item_0");
      BundleParserFactory.putIntPair(R.layout.view_menu_item_title, tagToId, "layout/view_menu_item_title_0", R.layout.view_menu_tab,
          "layout/view_menu_tab_0");
      BundleParserFactory.putIntPair(R.layout.view_menu_tab_bottom, tagToId, "layout/view_menu_tab_bottom_0", R.layout.view_menu_tab_null,
          "layout/view_menu_tab_null_0");
      BundleParserFactory.putIntPair(R.layout.view_move_bubble, tagToId, "layout/view_move_bubble_0", R.layout.view_my_custom_position,
          "layout/view_my_custom_position_0");
      BundleParserFactory.putIntPair(R.layout.view_nearby_area, tagToId, "layout/view_nearby_area_0", R.layout.view_nearby_hotspot,
          "layout/view_nearby_hotspot_0");
      BundleParserFactory.putIntPair(R.layout.view_new_user_teen_item, tagToId, "layout/view_new_user_teen_item_0",
          R.layout.view_people_map_top_info, "layout/view_people_map_top_info_0");
      BundleParserFactory.putIntPair(R.layout.view_permission_guide, tagToId, "layout/view_permission_guide_0", R.layout.view_search_period_tip,
          "layout/view_search_period_tip_0");
      BundleParserFactory.putIntPair(R.layout.view_search_toolbar, tagToId, "layout/view_search_toolbar_0", R.layout.view_search_toolbar1,
          "layout/view_search_toolbar1_0");
      BundleParserFactory.putIntPair(R.layout.view_search_toolbar2, tagToId, "layout/view_search_toolbar2_0", R.layout.view_smart_alba_ticker,
          "layout/view_smart_alba_ticker_0");
      BundleParserFactory.putIntPair(R.layout.view_smart_alba_tools, tagToId, "layout/view_smart_alba_tools_0",
          R.layout.view_suggest_reply_ticker, "layout/view_suggest_reply_ticker_0");
      BundleParserFactory.putIntPair(R.layout.view_suit_set_item, tagToId, "layout/view_suit_set_item_0", R.layout.view_toast_hotspot,
          "layout/view_toast_hotspot_0");
      BundleParserFactory.putIntPair(R.layout.view_user_recommend_area, tagToId, "layout/view_user_recommend_area_0",
          R.layout.view_user_recommend_part, "layout/view_user_recommend_part_0");
      BundleParserFactory.putIntPair(R.layout.view_user_recommend_title, tagToId, "layout/view_user_recommend_title_0",
          R.layout.view_user_save_footer, "layout/view_user_save_footer_0");
      // Last pair, numbers 227 and 228. After it tagToId holds 228 entries, since every layout
      // name, and so every tag string, is different.
      BundleParserFactory.putIntPair(R.layout.view_user_save_item, tagToId, "layout/view_user_save_item_0", R.layout.view_web_container,
          "layout/view_web_container_0");
    }
  }
}
