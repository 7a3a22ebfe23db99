package com.albetra.testacademy;

/**
 * Wrapper class for accessing Android resources by their IDs.
 */
public final class R {
    
    private R() {
        // Prevent instantiation
    }
    
    public static final class color {
        
        private color() {
            // Prevent instantiation
        }
        
        public static int bgcolor = 2131034145;
        public static int black = 2131034146;
        public static int colorAccent = 2131034161;
        public static int colorPrimary = 2131034162;
        public static int colorPrimaryDark = 2131034163;
        public static int gray = 2131034223;
        public static int grey = 2131034224;
        public static int ic_launcher_background = 2131034227;
        public static int limeGreen = 2131034228;
        public static int lngcolor = 2131034229;
        public static int nav_item_selecter = 2131034884;
        public static int orange = 2131034887;
        public static int purple_200 = 2131034896;
        public static int purple_500 = 2131034897;
        public static int purple_700 = 2131034898;
        public static int red = 2131034899;
        public static int teal_200 = 2131034912;
        public static int teal_700 = 2131034913;
        public static int white = 2131034954;
    }
    
    public static final class dimen {
        
        private dimen() {
            // Prevent instantiation
        }
        
        public static int activity_horizontal_margin = 2131100389;
        public static int activity_vertical_margin = 2131100390;
    }
    
    public static final class drawable {
        
        private drawable() {
            // Prevent instantiation
        }
        
        public static int add_image = 2131165304;
        public static int background = 2131165307;
        public static int baseline_calendar_month_24 = 2131165308;
        public static int baseline_delete_forever_24 = 2131165309;
        public static int baseline_edit_note_24 = 2131165310;
        public static int baseline_folder_special_24 = 2131165311;
        public static int baseline_leaderboard_24 = 2131165312;
        public static int baseline_logout_24 = 2131165313;
        public static int bg_books = 2131165314;
        public static int bg_circle = 2131165315;
        public static int bg_splash = 2131165316;
        public static int book = 2131165317;
        public static int books = 2131165318;
        public static int capture = 2131165327;
        public static int card_border = 2131165328;
        public static int custom_progress = 2131165348;
        public static int devhubtech = 2131165354;
        public static int devhubtech1 = 2131165355;
        public static int dialog_bg = 2131165356;
        public static int fb = 2131165357;
        public static int gradiant_splash = 2131165360;
        public static int ic_baseline_arrow_back_24 = 2131165363;
        public static int ic_baseline_arrow_back_ios_24 = 2131165364;
        public static int ic_baseline_cancel_24 = 2131165365;
        public static int ic_baseline_email_24 = 2131165366;
        public static int ic_baseline_key_24 = 2131165367;
        public static int ic_baseline_mode_edit_outline_24 = 2131165368;
        public static int ic_baseline_notifications_24 = 2131165369;
        public static int ic_baseline_person_24 = 2131165370;
        public static int ic_baseline_person_outline_24 = 2131165371;
        public static int ic_baseline_phone_iphone_24 = 2131165372;
        public static int ic_baseline_play_circle_24 = 2131165373;
        public static int ic_baseline_qr_code_2_24 = 2131165374;
        public static int ic_baseline_send_24 = 2131165375;
        public static int ic_baseline_star_24 = 2131165376;
        public static int ic_baseline_sticky_note_2_24 = 2131165377;
        public static int ic_baseline_support_agent_24 = 2131165378;
        public static int ic_baseline_text_snippet_24 = 2131165379;
        public static int ic_bookmark = 2131165380;
        public static int ic_dashboard_black_24dp = 2131165389;
        public static int ic_dot = 2131165390;
        public static int ic_expand_arrow = 2131165391;
        public static int ic_home_black_24dp = 2131165392;
        public static int ic_launcher_background = 2131165394;
        public static int ic_launcher_foreground = 2131165395;
        public static int ic_my_library = 2131165403;
        public static int ic_refer_by = 2131165406;
        public static int ic_timer = 2131165409;
        public static int insta = 2131165411;
        public static int login_curve_bg = 2131165412;
        public static int login_shape = 2131165413;
        public static int logo = 2131165414;
        public static int pay_qr = 2131165487;
        public static int payment_placeholder = 2131165488;
        public static int pdf = 2131165489;
        public static int pdf_icon = 2131165490;
        public static int q_list = 2131165491;
        public static int que = 2131165492;
        public static int questionmark = 2131165493;
        public static int shape_gradiant = 2131165503;
        public static int shape_gradiant_new = 2131165504;
        public static int shape_rect = 2131165505;
        public static int shape_rectangle = 2131165506;
        public static int shape_rounded_orange = 2131165507;
        public static int shape_status = 2131165508;
        public static int telegram = 2131165509;
        public static int whats = 2131165532;
        public static int white_grey_border_bottom = 2131165533;
        public static int white_grey_border_top = 2131165534;
        public static int white_rounded_button = 2131165535;
        public static int x = 2131165536;
        public static int youtube = 2131165537;
    }
    
    public static final class id {
        
        private id() {
            // Prevent instantiation
        }
        
        public static int Questions = 2131230727;
        public static int active = 2131230790;
        public static int amount = 2131230800;
        public static int appBar = 2131230810;
        public static int appBarDrawer = 2131230811;
        public static int attempted = 2131230815;
        public static int back = 2131230820;
        public static int bottom_sheet = 2131230830;
        public static int browser = 2131230835;
        public static int btnOk = 2131230836;
        public static int btnSheet = 2131230837;
        public static int buyNow = 2131230840;
        public static int cPasswordEdt = 2131230844;
        public static int categorySpinner = 2131230849;
        public static int closeBtn = 2131230868;
        public static int connectUs = 2131230873;
        public static int container = 2131230875;
        public static int date = 2131230891;
        public static int developBy = 2131230904;
        public static int down_arrow = 2131230915;
        public static int download = 2131230916;
        public static int drawer_layout = 2131230925;
        public static int drawer_nav_view = 2131230926;
        public static int edit = 2131230933;
        public static int email = 2131230937;
        public static int emailEdt = 2131230938;
        public static int etMessage = 2131230945;
        public static int etNumberEmail = 2131230946;
        public static int etSubject = 2131230947;
        public static int facebook = 2131230951;
        public static int home = 2131230993;
        public static int home_toolbar = 2131230995;
        public static int image = 2131231006;
        public static int imageIns = 2131231007;
        public static int imageIns1 = 2131231008;
        public static int imageIns2 = 2131231009;
        public static int imageView = 2131231010;
        public static int img = 2131231016;
        public static int insta = 2131231021;
        public static int issue = 2131231024;
        public static int language = 2131231031;
        public static int linearAdmin = 2131231044;
        public static int linearUser = 2131231045;
        public static int login = 2131231050;
        public static int logout = 2131231052;
        public static int main = 2131231057;
        public static int marked = 2131231058;
        public static int marks = 2131231059;
        public static int min = 2131231090;
        public static int mobile = 2131231092;
        public static int mobileEdt = 2131231093;
        public static int mobile_navigation = 2131231094;
        public static int msg = 2131231103;
        public static int msgAdmin = 2131231104;
        public static int msgUser = 2131231105;
        public static int name = 2131231130;
        public static int nameEdt = 2131231131;
        public static int nav_host_fragment_activity_main = 2131231133;
        public static int nav_view = 2131231135;
        public static int navigation_home = 2131231143;
        public static int navigation_library = 2131231144;
        public static int navigation_notes = 2131231145;
        public static int navigation_notification = 2131231146;
        public static int navigation_profile = 2131231147;
        public static int navigation_purchase_report = 2131231148;
        public static int navigation_support = 2131231149;
        public static int nestedScroll = 2131231150;
        public static int next = 2131231154;
        public static int noData = 2131231155;
        public static int notes = 2131231161;
        public static int notification = 2131231162;
        public static int opt1 = 2131231183;
        public static int opt2 = 2131231184;
        public static int opt3 = 2131231185;
        public static int opt4 = 2131231186;
        public static int opt5 = 2131231187;
        public static int option1 = 2131231188;
        public static int option1Ln = 2131231189;
        public static int option2 = 2131231190;
        public static int option2Ln = 2131231191;
        public static int option3 = 2131231192;
        public static int option3Ln = 2131231193;
        public static int option4 = 2131231194;
        public static int option4Ln = 2131231195;
        public static int option5 = 2131231196;
        public static int option5Ln = 2131231197;
        public static int optionRoot = 2131231198;
        public static int optionText = 2131231199;
        public static int optionsGroup = 2131231200;
        public static int otpTxt = 2131231201;
        public static int otp_view = 2131231202;
        public static int pager = 2131231207;
        public static int paid = 2131231208;
        public static int parent = 2131231210;
        public static int passwordEdt = 2131231214;
        public static int popUpImage = 2131231221;
        public static int previous = 2131231225;
        public static int price = 2131231226;
        public static int privacyPolicy = 2131231227;
        public static int profileRl = 2131231229;
        public static int progress_bar = 2131231231;
        public static int progress_layout = 2131231234;
        public static int progress_parent = 2131231235;
        public static int pyq = 2131231236;
        public static int queInfo = 2131231237;
        public static int questionImage = 2131231238;
        public static int questionsViewPager = 2131231239;
        public static int radio = 2131231240;
        public static int rating = 2131231241;
        public static int recyclerBottomSheet = 2131231245;
        public static int recyclerCat = 2131231246;
        public static int recyclerChat = 2131231247;
        public static int recyclerLeader = 2131231248;
        public static int recyclerNotes = 2131231249;
        public static int recyclerNotification = 2131231250;
        public static int recyclerTestimonial = 2131231251;
        public static int recyclerTests = 2131231252;
        public static int recyclerTickets = 2131231253;
        public static int redirect_notes = 2131231254;
        public static int redirect_purchase_report = 2131231255;
        public static int referBydEdt = 2131231256;
        public static int refresh = 2131231257;
        public static int reload = 2131231258;
        public static int resendOtp = 2131231260;
        public static int rlBottom = 2131231266;
        public static int rlBuy = 2131231267;
        public static int rlLeader = 2131231268;
        public static int rvQuestions = 2131231273;
        public static int screenshot = 2131231286;
        public static int search = 2131231292;
        public static int send = 2131231307;
        public static int signUp = 2131231314;
        public static int solutionImage = 2131231325;
        public static int solutionLinear = 2131231326;
        public static int start = 2131231340;
        public static int startTest = 2131231342;
        public static int status = 2131231350;
        public static int subCategorySpinner = 2131231354;
        public static int subGroup = 2131231355;
        public static int subject = 2131231356;
        public static int subjectSpinner = 2131231357;
        public static int subjects = 2131231358;
        public static int submit = 2131231360;
        public static int submitTest = 2131231361;
        public static int support = 2131231363;
        public static int syllabus = 2131231365;
        public static int tab_layout = 2131231367;
        public static int telegram = 2131231381;
        public static int termsCondition = 2131231382;
        public static int test = 2131231384;
        public static int testName = 2131231385;
        public static int testimonialLinear = 2131231386;
        public static int text1 = 2131231388;
        public static int textIns = 2131231391;
        public static int textTerms = 2131231395;
        public static int ticketNo = 2131231409;
        public static int time = 2131231410;
        public static int timeAdmin = 2131231411;
        public static int timeCount = 2131231412;
        public static int timeCountSubb = 2131231413;
        public static int timeUser = 2131231414;
        public static int title = 2131231415;
        public static int tool = 2131231419;
        public static int transxId = 2131231435;
        public static int tvAttempt = 2131231437;
        public static int tvCorrect = 2131231438;
        public static int tvIncorrect = 2131231439;
        public static int tvMarks = 2131231440;
        public static int tvNegative = 2131231441;
        public static int tvNotAttempt = 2131231442;
        public static int tvNotVisited = 2131231443;
        public static int tvNumber = 2131231444;
        public static int tvQuestion = 2131231445;
        public static int tvSolution = 2131231446;
        public static int tvSubjectName = 2131231447;
        public static int tvTitle = 2131231448;
        public static int tvTotalMarks = 2131231449;
        public static int twitter = 2131231452;
        public static int txt = 2131231453;
        public static int unattempted = 2131231457;
        public static int utrNo = 2131231463;
        public static int view = 2131231466;
        public static int viewAll = 2131231467;
        public static int viewPage = 2131231468;
        public static int webView = 2131231478;
        public static int whatsapp = 2131231480;
        public static int youtube = 2131231494;
    }
    
    public static final class layout {
        
        private layout() {
            // Prevent instantiation
        }
        
        public static int activity_chat = 2131427356;
        public static int activity_course_detail = 2131427357;
        public static int activity_leader_board = 2131427358;
        public static int activity_login = 2131427359;
        public static int activity_main = 2131427360;
        public static int activity_otp = 2131427361;
        public static int activity_payment = 2131427362;
        public static int activity_privacy_policy = 2131427363;
        public static int activity_sign_up = 2131427364;
        public static int activity_splash = 2131427365;
        public static int activity_terms_condition = 2131427366;
        public static int activity_test_category = 2131427367;
        public static int activity_test_instruction = 2131427368;
        public static int activity_test_list = 2131427369;
        public static int activity_test_sub_category = 2131427370;
        public static int activity_web_pdf = 2131427371;
        public static int app_bar_drawer = 2131427372;
        public static int bottom_sheet_layot = 2131427373;
        public static int content_drawer = 2131427374;
        public static int custom_progress = 2131427376;
        public static int dialog_result = 2131427393;
        public static int dialog_test_option = 2131427394;
        public static int dialog_update_profile = 2131427395;
        public static int drawer_layout = 2131427397;
        public static int fragment_home = 2131427398;
        public static int fragment_my_library = 2131427399;
        public static int fragment_notes = 2131427400;
        public static int fragment_notification = 2131427401;
        public static int fragment_profile = 2131427402;
        public static int fragment_profile_info = 2131427403;
        public static int fragment_support_chat = 2131427404;
        public static int fragment_transaction = 2131427405;
        public static int item_bottom_question_sheet = 2131427408;
        public static int item_cat_notes = 2131427409;
        public static int item_chat = 2131427410;
        public static int item_dialog_popup = 2131427411;
        public static int item_home_tests = 2131427412;
        public static int item_leader_board = 2131427413;
        public static int item_library = 2131427414;
        public static int item_notes = 2131427415;
        public static int item_notification = 2131427416;
        public static int item_question_circle = 2131427417;
        public static int item_questions = 2131427418;
        public static int item_spinner_layout = 2131427419;
        public static int item_test_cat = 2131427420;
        public static int item_test_courses = 2131427421;
        public static int item_test_list = 2131427422;
        public static int item_testimonial = 2131427423;
        public static int item_tickets = 2131427424;
        public static int item_transaction = 2131427425;
        public static int layout_progress = 2131427426;
        public static int option_row = 2131427484;
        public static int slider_item = 2131427493;
    }
    
    public static final class menu {
        
        private menu() {
            // Prevent instantiation
        }
        
        public static int bottom_nav_menu = 2131558400;
    }
    
    public static final class mipmap {
        
        private mipmap() {
            // Prevent instantiation
        }
        
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;
    }
    
    public static final class navigation {
        
        private navigation() {
            // Prevent instantiation
        }
        
        public static int mobile_navigation = 2131689472;
    }
    
    public static final class string {
        
        private string() {
            // Prevent instantiation
        }
        
        public static int Loading = 2131886080;
        public static int action_sign_in = 2131886109;
        public static int action_sign_in_short = 2131886110;
        public static int already_have_an_account = 2131886111;
        public static int app_name = 2131886113;
        public static int are_you_sure_to_logout = 2131886115;
        public static int change_language = 2131886129;
        public static int change_language_msg = 2131886130;
        public static int content = 2131886153;
        public static int didn_t_receive_the_code = 2131886155;
        public static int don_t_have_an_account = 2131886156;
        public static int english = 2131886157;
        public static int enter_email = 2131886158;
        public static int enter_mobile = 2131886159;
        public static int enter_name = 2131886160;
        public static int enter_otp_send_to_mobile = 2131886161;
        public static int hello_blank_fragment = 2131886173;
        public static int hindi = 2131886175;
        public static int invalid_password = 2131886178;
        public static int invalid_username = 2131886179;
        public static int language = 2131886181;
        public static int latest = 2131886182;
        public static int log_out = 2131886183;
        public static int login = 2131886184;
        public static int login_failed = 2131886185;
        public static int login_here = 2131886186;
        public static int navigation_drawer_close = 2131886289;
        public static int navigation_drawer_open = 2131886290;
        public static int no = 2131886291;
        public static int no_data_found = 2131886292;
        public static int no_internet = 2131886293;
        public static int ok = 2131886294;
        public static int otp_verify = 2131886295;
        public static int prompt_email = 2131886302;
        public static int prompt_password = 2131886303;
        public static int register_here = 2131886304;
        public static int resend = 2131886305;
        public static int retry = 2131886306;
        public static int sign_up = 2131886313;
        public static int submit = 2131886315;
        public static int syllabus = 2131886316;
        public static int timeout_error = 2131886317;
        public static int title_chat = 2131886319;
        public static int title_home = 2131886322;
        public static int title_library = 2131886323;
        public static int title_notes = 2131886324;
        public static int title_notification = 2131886325;
        public static int title_profile = 2131886326;
        public static int title_support = 2131886327;
        public static int undefined_error = 2131886336;
        public static int welcome = 2131886338;
        public static int yes = 2131886339;
    }
    
    public static final class style {
        
        private style() {
            // Prevent instantiation
        }
        
        public static int DrawerArrowStyle = 2131951907;
        public static int Theme_Dairy = 2131952165;
        public static int TransparentDialog = 2131952364;
        public static int yourstyle = 2131952759;
    }
    
    public static final class xml {
        
        private xml() {
            // Prevent instantiation
        }
        
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
    }
}
