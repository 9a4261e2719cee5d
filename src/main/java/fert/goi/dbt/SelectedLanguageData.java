/*
 * Holds the app's user-facing texts as public static String fields with English default values:
 * screen titles, button captions, prompts, validation and status messages, receipt labels and a
 * consent statement. Every field is static and none is final, so any class can read a text through
 * the class name, and any class can assign a new value, which later reads of that field then
 * return. The constructor takes an Android Context and does nothing with it, so creating an
 * instance neither loads nor changes any text. The class defines no methods, so no call order is
 * needed, but a value read before a reassignment stays as it was read.
 */
package fert.goi.dbt;

import android.content.Context;

/**
 * Because the fields are not final, they are not compile-time constants, so other classes read
 * each field at run time instead of copying its text into their own compiled code; that is what
 * lets a reassignment here reach readers in other classes. Strings are immutable, so a value
 * already passed to a widget or stored in a variable keeps the old text after the field is given a
 * new one.
 */
public class SelectedLanguageData {
    /**
     * The values of ST, SC and OBC equal their field names. Code that compares a chosen item with
     * the field, not with a literal copy of the text, keeps matching after the field is
     * reassigned; a literal comparison would only match the English default.
     */
    public static String ST="ST";
    public static String SC="SC";
    public static String OBC="OBC";
  public static String  General="General";
 /**
  * Gender is the label and Male and Female are the options, each in its own field; each can be
  * reassigned on its own, so a replacement set has to change all three for the choices to stay
  * consistent with their label.
  */
 public static String  Gender="Gender";
 public static String  Male="Male";
 public static String  Female="Female";
 /**
  * The question mark is preceded by a space inside the value, so anything matching or trimming
  * this text sees "buyer ?" rather than "buyer?".
  */
 public static String  DoesthisPhotoIDmatchwithbuyer="Does this Photo ID match with buyer ?";
 public static String  AdviceBuyerToBringAnotherPhotoID="Advice Buyer To Bring Another Photo ID";

 /**
  * Capitalisation is kept exactly as written: this value and the next start with a lower-case
  * letter while most prompts start upper-case, and nothing in the class adjusts case before the
  * text is used.
  */
 public static String  selectcaste="Select caste";
 public static String  selectFarmerCategory="select Farmer Category";
 public static String  pleaseselectCropGroup="please select Crop Group";
 public static String  pleaseselectFarmersCategory="please select Farmer's Category";
 /**
  * Differs from pleaseselectCropGroup two lines up only by asking for an Id and by its capital P;
  * the two are independent fields, and reassigning one leaves the other unchanged.
  */
 public static String  pleaseselectCropGroupId="Please select Crop Group Id";
 public static String  Close="Close";
 public static String  PurchasingFor="Purchasing For";
 public static String  FarmerNo="Farmer No";
 public static String  NameofFarmer="Name of Farmer";
 public static String  SaleQty="Sale Qty";
 /**
  * The value starts with a space that is part of the string; placed after other text by
  * concatenation it supplies the separator, so "Retailer" plus this value gives "Retailer Todays
  * Bill Details".
  */
 public static String  TodaysBillDetails=" Todays Bill Details";
 /**
  * Parentheses belong to the stored text, so it reads as a parenthetical on its own; the field
  * name mentions an invoice, but the value does not.
  */
 public static String  SaleToFarmerInvoice="(Sale To Farmer)";
  /**
   * The unit kg/ha is written into the label itself, so changing the unit of the figures shown
   * beside it also means changing this text.
   */
  public static String  Dosekgha="Dose(kg/ha)";
  public static String  Crop="Crop";
 public static String  EnteredDetailDoesntMatch="Entered Detail Does not Match";
 public static String  selectedValue="selected Value";
 /**
  * The value only states a 14 digit rule; this class does no length checking, so if the accepted
  * length changes, this wording has to be edited to match.
  */
 public static String  IncorrectEIDEnteryour14digitEnrolmentID="Incorrect EID Enter your 14 digit Enrolment ID";
  public static String  FertilizerName="Fertilizer Name";
  public static String  Quantity="Quantity";
  public static String  Unit="Unit";
 /**
  * The field is named Other, but its value is the plural "Others", and code reading the field
  * shows the plural.
  */
 public static String  Other="Others";
 /**
  * The two spaces between the words are part of the value, as in UpdateMaster further down; an
  * exact comparison with "Cancel Bill" written with one space would not match.
  */
 public static String  CancelBill="Cancel  Bill";
 public static String  Showbill="Show bill";
 public static String  DetailsOfTheSaleEntered="Details Of The Sale Entered";
 public static String  Sno="S.No";
 /**
  * Mixed-case "Duplicate" here and the upper-case DUPLICATEBILL further down are independent
  * fields, so a change to one does not carry over to the other.
  */
 public static String  duplicate="Duplicate";
 public static String  FROM="FROM";
  public static String  TO="TO";
  public static String  DateTime="Date & Time";
  public static String  BuyerDetails="Buyer Details";
  public static String  GSTINNo="GSTIN No.";
  public static String  Total="Total";
  /**
   * Declared here although its text follows the acknowledgement steps further down; it begins with
   * an asterisk rather than the number in its field name, and the fields carry no ordering of
   * their own, so the sequence on screen comes only from the order in which callers use them.
   */
  public static String  fifth="*If for any reason you are not able to send the fertilizer to the designated Dealer/Retailer.Provide the correct copy of the vehicle challan to the company representative so that changes in iFMS are possible.";
  public static String  PrintBillinDupliCate="Print Bill In Duplicate";

  public static String  Home="Home";
  public static String  AdminMenu="Admin Menu";
  public static String  Sales="Sales";
  public static String  OrderBooking="Order Booking";
  /**
   * The field is named Bookings while its value reads Fertilizer Application Requests; callers get
   * the value, so screens using this field show the application wording.
   */
  public static String  Bookings="Fertilizer Application Requests";
  public static String  StockAvailability="Stock Availability";
  public static String  Alert="Alert";
  /**
   * The sentence includes the instruction to click OK, but the button caption is the separate Ok
   * field; if that field is reassigned, this sentence still names OK unless it is reassigned too.
   */
  public static String  ItseemsyouarefarfromyourregisteredsaleareaPleasebeinsideandclickOK="It seems you are far from your registered sale area, Please be inside and click OK";
  public static String  Information="Information";
  public static String  Ok="Ok";
  public static String  Cancel="Cancel";
  /**
   * The SMS keyword, the number and the web address are fixed text inside this one value. The
   * angle-bracket part is printed literally, because it is not a java.util.Formatter specifier and
   * nothing here substitutes a retailer id into it.
   */
  public static String  ToKnowtheStockpositionatretailer="To Know the Stock position at retailer, send SMS  RS  <Retailer ID> to 5550100100 or Visit Farmer's Corner  at https://fertilizer-portal.example";
  public static String  Success="Success";
  /**
   * Heading sentence for the steps held in one, two and three; the digits 1 to 3 are typed into
   * each step's text, so inserting a new step means renumbering those values by hand.
   */
  public static String  steps="Please follow the following steps to acknowledge receipt of above fertilizers through PoS:";
  public static String  one="1.Enter Dealer Dispatch(DD)  Number and click 'Acknowledge' to acknowledge receipt.";
  public static String  two="2.Enter the Actual quantity received.";
  public static String  three="3.If the received quantity is less than the dispatched quantity, click Edit and enter the quantity actually received.";
  /**
   * Unlike one, two and three, this note and fifth begin with an asterisk instead of a number,
   * which marks them in the text itself as remarks rather than numbered steps.
   */
  public static String  fourth="*Acknowledgement should be done as far as possible on the same day to reflect the receipt in stock position in the PoS.";
 public static String  instack="Instructions For Acknowledgement";
 public static String  Accept="Accept";
 public static String  Decline="Decline";
 public static String  DispatchDetailsOfDDNo="Dispatch Details Of DD No.";
 public static String  DealerDispatchNo="Dealer Dispatch No";
 public static String  DispatchDateAndTime="Dispatch Date & Time";
 public static String  CompanyPlant="Company-Plant";
 public static String  ProductPlant="Product-Plant";
 public static String  Product="Product";
 public static String  UnitName="Unit Name";
 public static String  ReceivedQuantity="Received Quantity";
 public static String  AcknowledgedOrder="Acknowledged Order";
 public static String  Sale="Sale";
 public static String  RetailerSale="Retailer Sale";
 public static String  UpdatePosMaster="Update Pos Master";
 public static String  UpdateMaster="Update  Master";
 public static String  UserMenu="User Menu";
 public static String  Logout="Logout";
 public static String  UserName="User Name";
 public static String  ForgotPin="Forgot Pin";
 public static String  Submit="Submit";
 /**
  * Treats the Planter GSTIN and the Retailer GSTIN as two numbers that have to differ;
  * MixtureManufacturerGSTINShouldNotSameAsTheRetailersGSTIN further down states the same rule for
  * mixture manufacturers.
  */
 public static String  PlantersGSTINShouldNotSameAsTheRetailersGSTIN="Planter GSTIN Should Not Same As The  Retailer  GSTIN";
 /**
  * The message states a length of 6 or 7 digits: by that wording 123456 and 1234567 fit and 12345
  * does not; the field only holds the text and checks nothing.
  */
 public static String  RetailerIdshouldbe60r7digitsandonlynumbersareallowed="Retailer Id should be 6 0r 7 digits and only numbers are allowed";
 public static String  UserNameisrequired="User Name is Required";
 public static String  RetailerIdisrequired="Retailer Id is required";
 /**
  * Stated rule of exactly 4 digits: 1234 fits, 123 and 12345 do not, and 12a4 breaks the
  * numbers-only part.
  */
 public static String  PINshouldbe4digitsandOnlynumbersallow="PIN should be 4 digits and Only numbers allow";
  public static String  PINisrequired="PIN is required";
 public static String  LoginSuccessfully="Logged in Successfully";
  public static String  Save="Save";
  public static String  UpdatePin="Update Pin";
  public static String  Reset="Reset";
  public static String  Pin="Pin";
  public static String  RetailerName="Retailer Name";
 public static String  OldPinisrequired="Old Pin is required";
 public static String  NewPinisrequired="New Pin is required";
 public static String  ConfirmNewPinisrequired="Confirm New Pin is required";
 /**
  * By its own wording, this is the text for a new pin and confirmation entry that differ; it sits
  * with the Old, New and Confirm pin prompts that follow, all of which are independent fields.
  */
 public static String  NewPinandConfirmpinDoesntMatch="New Pin and Confirm pin Doesn't Match";
 public static String  PinUpdatedSuccessfully="Pin Updated Successfully";
 public static String  ConfirmNewPin="Confirm New Pin";
 public static String  OldRefNumber="Old Ref Number";
 public static String  EnterOldPin="Enter Old Pin";
 public static String  NewRefNumber="New Ref Number";
 public static String  EnterNewPin="Enter New Pin";
 /**
  * The requirement label is written in kg, while AvailableQuantityMT and the other quantity labels
  * below use MT, so figures shown under these labels are in different units as labelled.
  */
 public static String  YourRequirementkg="Your Requirement(kg)";
 public static String  AvailableQuantityMT="Available Quantity(MT)";
 /**
  * The field name puts Acknowledged first, but the value reads Orders Acknowledged;
  * AcknowledgedOrder above is a separate field whose value is singular.
  */
 public static String  AcknowledgedOrders="Orders Acknowledged";
 public static String  OrdersDelivered="Orders Delivered";
 public static String  OrdersPendingForDispatch="Orders Pending For Dispatch";
  public static String  Ordercancelled="Orders Cancelled";
 public static String  KindlyUpdateTheApplication="Kindly Update The Application";
 public static String  ClosingBalanceMT="Closing Balance (MT)";
 public static String  QuantityUnit="Quantity(Unit)";
 public static String  QuantityMT="Quantity(MT)";
 public static String  UserAddedSuccessfully="User Added  Successfully";
 public static String  AndroidApplicationRegisteredSuccessfully="Android Application Registered Successfully";
 public static String  DesktopDeviceRegisteredSuccessfully="Desktop Device Registered Successfully";
 public static String  ShopArearegistrationsuccessful="Shop Area registration successful";
 public static String  RequestOTP="Request OTP";
 public static String  GetOTP="Get OTP";
 public static String  Tenant="Tenant";
  /**
   * The value has no space before the bracket, and that spacing is part of the text shown.
   */
  public static String  Ownerself="Owner(self)";
  public static String  LandOwner="Land Owner";
 public static String  ShopAreaRegistration="Shop Area Registration";
 public static String  Mobilenumberisrequired="Mobile number is required";
 public static String  VirtualIDisrequired="Virtual ID is required";
 public static String  EnterVirtualID="Enter Virtual ID";
 public static String  VirtualID="Virtual ID";
 public static String  ViewDeclaredLandsCrops="View Declared Lands/Crops";
 public static String  MobileNumber="Mobile Number";
 public static String  EnterOTP="Enter OTP";
 public static String  OTPisrequired="OTP is required";
 public static String  GSTIN="GSTIN";
 public static String  GSTINNoisrequired="GSTIN No is required";
  /**
   * Only says the number should match a pattern; the pattern itself is not part of this text or
   * this class.
   */
  public static String  GSTINNoshouldbeinproperpattern="GSTIN No should be in proper pattern";
 public static String  RegisterArea="Register Area";
 public static String  Next="Next";
 public static String  MobileNo="Mobile No";
 /**
  * Stated rule of ten characters, all digits: a 10 digit entry fits, while 9 or 11 digits, or any
  * letter, falls outside the wording.
  */
 public static String  OnlynumbersareallowedandMobilenumbershouldbe10digits="Only numbers are allowed and Mobile number should be 10 digits";
 public static String  EnterMobileNumber="Enter Mobile Number";
 public static String  ConfirmNewGSTINNoisrequired="Confirm New GSTIN No is required";
  public static String  ConfirmNewGSTINNoshouldbeinproperpattern="Confirm New GSTIN No. should be in proper pattern";
 public static String  NewGSTINNoisrequired="New GSTIN No is required";
  public static String  NewGSTINNoshouldbeinproperpattern="New GSTIN No. should be in proper pattern";
 public static String  GSTINUpdatedSuccessfully="GSTIN Updated Successfully";
 public static String  UpdateGSTINNumber="Update GSTIN Number";
 public static String  EnterOldGstinNumber="Enter Old Gstin Number";
 public static String  EnterNewGstinNumber="Enter New Gstin Number";
 /**
  * Asks the user to confirm the retailer name against the licence name; the text on the next line
  * tells the user whom to contact to correct that name.
  */
 public static String  PleaseConfirmWhetherRetailersNameMentionedAboveMatches="Please Confirm Whether Retailer's Name Mentioned Above Matches With The Name On Licence Issued By Government?";
 public static String  PleaseContactLFSToCorrect="Please Contact LFS To Correct the Retailer Name in iFMS";
 public static String  ConfirmNewGstinNumber="Confirm New Gstin Number";
 public static String  SalesOfFertilizer="Sales Of Fertilizer";
 public static String  ScanDevice="Scan Device";
 public static String  Admin="Admin";
 public static String  FertilizerSaleToday="Fertilizer Sale Today";
 public static String  FertilizerSaleDuringAperiod="Fertilizer Sale During A period";
 public static String  FertilizerStockToday="Fertilizer Stock Today";
 public static String  FertilizerStockDuringAperiod="Fertilizer Stock During A period";
 public static String  FertilizerReceivedToday="Fertilizer Received Today";
 public static String  FertilizerReceivedDuringAPeriod="Fertilizer Received During A Period";
 public static String  RBKWise="RBK Wise";
 public static String  Fetch="Fetch";
 public static String  FromDate="From Date";
 public static String  ToDate="To Date";
 public static String  Select="Select";
 public static String  TotalAreaAcres="Total Area (Acres)";
  public static String  ScanQRCode="Scan QR Code";
   /**
    * These two notes explain report totals, as the texts state: sold figures include quantities
    * from reversed acknowledgements, and received figures include those from cancelled orders.
    * They change only the explanation shown, not any total.
    */
   public static String  Soldincludesqtyfromacknowledgement="Sold includes qty from Acknowledgement Reversed";
  public static String  Receivedincludesqtyfromcancelledorders="Received includes qty from Cancelled Orders";
  public static String  welcome="Welcome";
 public static String  Company="Company";
  public static String  UnauthorisedAccess="Unauthorised Access";
   public static String  AuthenticationMode="Authentication Mode";
 public static String  OTPBasedAuthentication="OTP Based Authentication";
 public static String  EnterAadhaarNumber="Enter Aadhaar Number";
 public static String  AadhaarNo="Aadhaar No.";
 public static String  Aadhaarnumberisrequired="Aadhaar number is required";
 /**
  * Stated rule of 12 digits and nothing else, so an entry of 11 digits or one containing a letter
  * falls outside the wording; AadharNumbershouldbe12digitsandonlynumbersareallowed below differs
  * from this text only in its capital N.
  */
 public static String  Aadhaarnumbershouldbe12digitsandonlynumbersareallowed="Aadhaar number should be 12 digits and only numbers are allowed";
 public static String  EnrolmentIDisrequired="Enrolment ID is required";
 public static String  InvalidEnrolmentID="Invalid Enrolment ID";
 /**
  * AadharEnrolmentID and AadhaarEnrolmentID further down hold identical text under differently
  * spelled names, as do EnterAadharEnrolmentID and EnterAadhaarEnrolmentID; they are separate
  * fields, so reassigning one spelling leaves the other with the English default.
  */
 public static String  AadharEnrolmentID="Aadhaar Enrolment ID";
 public static String  EnterAadharEnrolmentID="Enter Aadhaar Enrolment ID";
 public static String  BioMatricBasedAuthentication="Biometric Based Authentication";
 public static String  UIDauthenticationverified="UID authentication verified";
 public static String  StateAuthorityNo="State Authority No";
 public static String  StateAuthoritynumberisrequired="State Authority number is required";
 /**
  * Uses the same 12 digit wording as the Aadhaar messages above but for a State Authority number;
  * each message is its own field and must be changed on its own.
  */
 public static String  StateAuthoritynumbershouldbe12digitsandonlynumbersareallowed="State Authority number should be 12 digits and only numbers are allowed";
  public static String  EnterStateAuthorityNo="Enter State Authority No.";
  public static String  AadhaarEnrolmentID="Aadhaar Enrolment ID";
  public static String  AadhaarNumber="Aadhaar Number";
  public static String  EnterAadhaarEnrolmentID="Enter Aadhaar Enrolment ID";
  public static String  AadharNumbershouldbe12digitsandonlynumbersareallowed="Aadhaar Number should be 12 digits and only numbers are allowed";
  public static String  SearchCrop="Search Crop";
  /**
   * Starts with a space that belongs to the value and states a 16 digit rule, the same length that
   * KCCNumbershouldbe16digit states for KCC numbers.
   */
  public static String  VirtualIDshouldbe16digitandonlynumberesareallowed=" Virtual ID should be 16 digit and only numberes are allowed";
  public static String  EnterAdharNumOrVirtualIdOfFarmerLandOwner="Enter Aadhaar number Or Virtual Id Of farmer/Land Owner";
  public static String  SelectUser="Select User";
  public static String  FetchActiveUsers="Fetch Active Users";
  public static String  SelectRBKUser="Select RBK User";
  public static String  AddUser="Add User";
  public static String  AddRBKUser="Add RBK User";
  public static String  DeleteUser="Delete User";
  public static String  DeleteRBKUser="Delete RBK User";
  public static String  Report="Report";
  public static String  FarmerOrderReceiving="Farmer Order Receiving";
  public static String  UsingAadhaarNumber="Using Aadhaar Number";

  public static String  EnterOwnerAadharNumber="Enter Owner Aadhar Number";
  /**
   * The field name speaks of an authorised person, while the text says others/Representative;
   * screens show the value.
   */
  public static String  EnterAadharNoOfOthersAuthorisedPerson="Enter Aadhaar no. of others/Representative";
  public static String   PleaseEnterOTP="Please Enter OTP";
  public static String   DoesBuyerHasAaadhaar="Does Buyer Has Aadhaar ?";

  public static String   DoesBuyerHasSoilHealthCard="Does Buyer Has Soil Health Card ?";
  public static String   EnterSoilHealthCardNumber="Enter Soil Health Card Number";

  public static String   AreYouPurchasingFor="Are You Purchasing For ?";
  public static String   EnterBuyerDetails="Enter Buyer Details";

  public static String   BuyerName="Buyer Name";
  public static String   BuyerAddress="Buyer Address";
  public static String   VirtualIDisrequiredforSale="Virtual ID is required for Sale";
  public static String   SelectIdType="Select Id Type";
  public static String   OtherIdType="Other Id Type";
  public static String   PleaseEntertheAadhaarNumberofOtherPerson="Please Enter the Aadhaar Number of Other Person";
  public static String   Pleaseselectlanguage="Please select language";
    public static String   SelectLanguage="Select Language";
    public static String   DetailsOfFarmerOrder="Details Of Farmer Order";
    public static String  ApplicationIdDetails="Application Details";
    public static String  CropVariety="Crop Variety";
    /**
     * The unit is written as in_acres with an underscore that is part of the value; InAcre further
     * down holds the same in_acres text without the brackets or the Area prefix.
     */
    public static String  AreainAcres="Area (in_acres)";
    public static String  Add="Add";
    public static String  FertilizerRequirements="Fertilizer Requirements";
    public static String  PlantProduct="Plant(Product)";
    public static String  Delete="Delete";
    public static String  FetchLocation="Fetch Location";
    /**
     * Both values equal their field names, so until they are reassigned they display exactly as
     * the identifiers read.
     */
    public static String  Recommendation1="Recommendation1";
    public static String  Recommendation2="Recommendation2";
    /**
     * LandHolding is joined without a space in this label but written as two words in the
     * required-message on the next line; the two are separate strings.
     */
    public static String   TotalOperationalLandHoldingInAcre="Total Operational LandHolding (In Acre)";
    public static String   TotalOperationalLandHoldingInAcreIsRequired="Total Operational Land Holding (In Acre) Is Required";
    public static String   FatherName="Father Name";
    public static String   FatherNameIsRequired="Father's Name Is Required";
    public static String   FarmerSurname="Farmer Surname";
    public static String   FarmersSurnameIsRequired="Farmer's Surname Is Required";
   public static String    FirstNameofFarmer="First Name of Farmer";
   public static String    FirstNameofFarmerIsRequired="First Name of Farmer Is Required";

    public static String   LandInAcres="Land (in acres)";
   public static String    DetailsofReverseDispatch="Details of Reverse Dispatch";
    public static String   Season="Season";
    /**
     * Kharif and Rabi hold season names next to the Season label; as with the other option values,
     * comparing against the fields rather than literal copies keeps working after reassignment.
     */
    public static String   Kharif="Kharif";
    public static String   Rabi="Rabi";
    public static String   Year="Year";
   public static String    KhasraNo="Khasra No.";
    public static String   PriceRs="Price (Rs.)";
    public static String   SubsidyRs="Subsidy (Rs.)";
    /**
     * The field name mentions payment to a company, but the value speaks of a subsidy borne by the
     * government on behalf of the farmer, and it ends in a space and a colon; appending an amount
     * directly, as in value + "500", gives text ending "(Rs.) :500".
     */
    public static String   SubsidyAmountPaidbyGovermenttoCompanyRs="Subsidy to be borne by the government on behalf of the farmer (Rs.) :";
   public static String    Or="Or";


  public static String  DBTINFertilizer="DBT In Fertilizers";
  public static String  ByAadhaarNumber="(By Aadhaar Number )";
  public static String  EnterYourLandRecords="Enter Your Land Records";

  public static String  ByAadhaarNumberVirtualId="By Aadhaar Number or Virtual I'd";
  public static String  ByAadhaarNumberKCCNumberEPICNuber="(By Aadhaar Number / KCC Number / EPIC Number)";
  public static String  DeclareLandAndCrop=" Declare Land and Crop";
  public static String  PleaseEnterTotalOperationalLand="Please Enter Total Operational Land";
  public static String  PleaseEnterAadhaarVirtualIdNumber="Please Enter Aadhaar/Virtual I'd Number Of Retail Licence Holder";
  public static String  PleaseEnterFathersName="Please Enter Father's Name";
  public static String  PleaseEnterFarmerNumber="Please Enter Farmer Number";
  public static String  PleaseselectUnit="Please select Unit";
  public static String  PleaseselectCrop="Please select Crop";
  public static String  Acre="Acre";
  public static String  PleaseEnterTotalLandAreaAcres="Please enter Total land area (in acres)";
  public static String  PleaseSelectGender="Please  Select  Gender";
  /**
   * The message gives its own worked limit: at most six digits before the decimal point and four
   * after, so 123456.0001 fits, while 1234567.5 has seven whole digits and 1.00001 has five
   * decimals, both beyond the stated limit.
   */
  public static String  AllowUptosixdigitandfourdecimal="Allow Upto six-digit and four decimal for landholding (in acres). (Example: 123456.0001)";
  public static String  AddLand="Add Land";
  /**
   * Begins with a space and ends with a colon, so it reads as a lead-in for an entered figure;
   * concatenating 2.5 gives " Enter Land Area in Acre(s):2.5", with no space after the colon.
   */
  public static String  EnterLandAreainAcres=" Enter Land Area in Acre(s):";
  public static String  LandAndCropSummary="Land and Crop Summary";
  public static String  PleaseSelectDistrict="Please Select District";
  public static String  PleaseSelectState="Please Select State";
  public static String  PleaseselectSubDistrict="Please Select Sub-District";
  public static String  PleaseSelectVillage="Please Select Village";
  public static String  PleaseEnterCropName="Please enter Crop name";
  public static String  AddCrops="Add Crops";
  public static String  DetailsOfTheDeclaredLand="Details of the declared Land";


  public static String  GataNo="Gata No.";
  public static String  CropName="Crop Name";
  public static String  LandArea="Land Area";
  public static String  LandID="Land ID";
  public static String  AddRythuBharosaKendraRBKUser="Add Rythu Bharosa Kendra(RBK) User";
  /**
   * Message text for a repeated crop group and crop entry; ProductAlreadyAdded further down is the
   * matching text for products.
   */
  public static String  CropGroupandCropalreadyadded="Crop Group and Crop already added";
  public static String  NewLandandCropRecord="New Land and Crop Record";
  public static String  LandAndCropDeclaration="Land and Crop Declaration";
  public static String  EnterKCCNumber="Enter KCC Number";
  public static String  EntersaleQty="Enter sale Qty";
  public static String  SelectVillage="Select Village";
  public static String  SelectSubDistrict="Select Sub District";
  public static String  SelectDistrict="Select District";
  public static String  SelectState="Select State";
  public static String  ScanQRCodeOrApplicationId="Scan QRCode Or Application Id";
  public static  String  AreYouSureYouWanttoSubmit="Are You Sure You Want to Submit?";
  public static  String  RBKName="RBK Name";
  public static  String  AreaAcres="Area (in Acres)";
  public static  String  SelectCropGroup="Select Crop Group";
  public static  String  PleaseSelectYear="Please Select Year";
  public static  String  SelectCrop_Name="Select Crop Name";
  public static  String  OrderDate="Order Date";
  public static  String  OrderNumber="Order Number";
  public static  String  Status="Status";
  public static  String  FarmerOrderDetail="Farmer Order Detail";
  public static  String  SelectAll="Select All";
  public static  String  SelectAllOrderNumber="Select All(Order Number)";
  public static String   SelectAllOrderNumber1="";
  public static  String  ApplicationId="Application Id";
  public static  String  EnterApplicationId="Enter Application Id";
  public static  String  OrderDetailsStatusWise="Order Details Status Wise";
  public static  String  SelectUnit="Select Unit";
  /**
   * Despite the field name, the value is only "Date", so a column labelled with it does not say
   * whether the date is a delivery or a cancellation; Deliverycancelled on the next line carries
   * that distinction.
   */
  public static  String  DeliveryDatecancelledDate="Date";
  public static  String  Deliverycancelled="Delivery/cancelled";
  public static  String  CurrentMonth="Current Month";
  public static  String  Deliveryconfirmation="Delivery Confirmation";
  public static  String  FarmerOrderDetailDeliveryconfirmation="Farmer Order Detail-Delivery confirmation";
  public static  String  OrderID="Order ID";
  public static  String  SaletoPlanterInstitute="Sale to Planter / Institution";
  public static  String  AgencyName="Agency Name";
  public static  String  pleaseAddProductBeforeSubmit="please Add Product Before Submit";
  public static  String  OrderQuantity="Order Quantity";
  public static  String  DispatchReversedSuccessfully="Dispatch Reversed Successfully";
  public static  String  CancelOrder="Cancel Order";
  public static  String  AcknowledgmentReceipt="Acknowledgment Receipt";
  public static  String  OrderNO="Order NO.";
  public static  String  RBKOrderDispatchDetails="RBK Order Dispatch Details";
  public static  String  EnterDispatchNumber="Enter Dispatch Number";
  public static  String  EnterDispatchNo="Enter Dispatch No";
  public static  String  FarmerName="Farmer Name";
  /**
   * States that an acknowledged quantity may not exceed the received one: by that wording 10
   * against 10 received is acceptable, and 11 is not.
   */
  public static  String  AcknowledgementquantityshouldnotbegreaterthanReceivedQuantity="Acknowledgement quantity should not be greater than Received Quantity";
    public static  String  ReceivedQuantityMT="Received Quantity (MT)";
    public static  String  TotalQuantityMT="Total Quantity (MT)";
    public static  String  MixtureManufacturerGSTINShouldNotSameAsTheRetailersGSTIN="Mixture Manufacturer GSTIN Should not Same As The  Retailer GSTIN";
    public static  String  PLANTNAME="PLANT NAME";
    public static  String  GSTINNumber="GSTIN Number";
    public static  String  SelectPaymentOption="Select Payment Option";
   public static   String    PrintByBluthooth="Print By Bluetooth";
   public static   String    PrintByUSB="Print By USB";
   /**
    * This value and the upper-case ones that follow are kept in capitals as written, and they are
    * distinct from the mixed-case fields with similar wording elsewhere in the class.
    */
   public static   String   DUPLICATEBILL="DUPLICATE BILL";
   public static   String   CASHCREDITRECEIPT="CASH/CREDIT RECEIPT";
   public static   String   COMPANYNAME="COMPANY NAME";
   public static   String   PRODUCTNAME="PRODUCT NAME";
   /**
    * The 2.5% rate is part of the label text, not a separate number: by the wording, CGST and SGST
    * at 2.5% each come to 5% together, for example 25 plus 25 on a taxable 1000, so changing the
    * rate means editing both labels.
    */
   public static   String   CGST="CGST (@2.5%)";
   public static   String   SGST="SGST (@2.5%)";
   public static   String   RetailerId="Retailer Id";
   public static   String   DateTimeofInvoice="Date/Time of Invoice";
   public static   String   RetailerIDLast3Digits="Retailer ID Last 3 Digits";
   public static   String   RetailerNameAddress="Retailer Name & Address";
   public static   String   CardNo="Card No";
   public static   String   SubTotal="Sub Total";
   public static   String   TotalTaxAmount="Total Tax Amount";
   public static   String   InvoiceNumber="Invoice Number";
   public static   String   InvoiceDateTime="Invoice Date & Time";
   public static   String   DateTimeofReceiptGeneration="Date & Time of Receipt Generation";

    public static   String  ShowRecommendation="Show Recommendation";
    public static   String  SoilHealthCardRecommendationDetails="Soil Health Card Recommendation Details";
    public static   String  DispatchAcknowledgedSuccessfully="Dispatch Acknowledged Successfully";
    public static   String  TotalItems="Total Items";
    public static   String  EnterFirstName="Enter First Name";
    public static   String  pleaseEnterBuyersFirstname="Please enter Buyers first name";
    public static   String  EnterFatherName="Enter Father's Name";
    public static   String  EnterFarmerNo="Enter Farmer No";

    public static   String  PleaseEnterMobileNumber="Please Enter Mobile Number";


    /**
     * The next value ends at "is" with no space or number after it, so a caller appending a
     * distance has to add its own separator; value + 250 yields "...selling point is250".
     */
    public static   String  Pleasegotoyourshopsellingcenterandpressbelowbuttontofetchlocation="Please go to your shop selling center and press below button to fetch location";
    public static   String  Yourdistancefromsellingpointis="Your distance from selling point is";
    public static   String  DeviceRegistrationSucessfully="Device Registration Successfully";

    /**
     * Skip holds the upper-case SKIP, while Skipfornow is in sentence case; they are unrelated
     * values despite the shared word.
     */
    public static   String   Skip="SKIP";
    public static   String   Skipfornow="Skip for now";
    public static   String   CancelSaleAcknowledgment="Cancel Sale/Acknowledgment";
    public static   String   EnterOrderNumber="Enter Order Number";
    public static   String   OrderDetails="Order Details";
    public static   String    KCC="KCC";
    public static   String    EPIC="EPIC";
    public static   String    EPICNumber="EPIC Number";
    public static   String    EnterEPICNo="Enter EPIC No";
    /**
     * EnterEPICNumberisrequired and EPICNumberisrequired further down are near-identical messages
     * in separate fields; reassigning one does not change the other.
     */
    public static   String    EnterEPICNumberisrequired="Enter EPIC Number is required";

    public static   String    ProductAlreadyAdded="Product Already Added";
    public static   String    SaleCancelledSuccessfully="Sale Cancelled Successfully";
    public static   String    ReverseDispatch="Reverse Dispatch";
    public static   String    AmountRs="Amount(Rs)";
    public static   String    FertilizerSaleReport="Fertilizer Sale Report";
    public static   String    Period="Period";
    public static   String    EnterBuyerName="Enter Buyer Name";
    /**
     * The leading space is part of the value, as in TodaysBillDetails and DeclareLandAndCrop, and
     * it shows up in any exact comparison or concatenation.
     */
    public static   String    CancelSaleEPICKCC=" Cancel Sale EPIC/KCC";
    public static   String    pleaseEnterBuyerslastname="Please Enter Buyer's Last Name";

    public static    String    DOntHaveQRCodeApplicationId="Don't have QR Code/Application Id";

    public static    String    PleaseRegisteryourshoparea="Please Register your shop area";
    public static    String    MacId="Mac Id";
    public static    String    DeviceDetails="Device Details";
    public static    String    DeviceRegistration="Device Registration";

    public static    String    KCCNumberisrequired="KCC Number is required";
   /**
    * Stated 16 digit rule for KCC numbers: 16 digits fit, and 15 or 17 fall outside the wording.
    */
   public static    String     KCCNumbershouldbe16digit="KCC Number should be 16 digit";
   public static    String     RegistrationDetailstobeEnteredbyRetailLicenceHolderOnly="Registration Details to be Entered by Retail Licence Holder Only";

   /**
    * Two price messages: one for an empty value and one for a price above MRP, as their wording
    * says; each is a plain sentence without a placeholder for the amount.
    */
   public static    String    PricecannotbeNull="Price can not be Null";
   public static    String    PriceShouldNotExceedMRP="Price Should Not Exceed MRP";
  /**
   * SaleSubmittedSuccessfully and Salesubmittedsucessfully further down hold the same text; they
   * are separate fields, so a reassignment has to cover both to keep every screen consistent.
   */
  public static    String    SaleSubmittedSuccessfully="Sale Submitted Successfully";
  public static    String    EnterPrice="Enter Price";

  public static    String    DispatchNumberisrequired="Dispatch Number is required";
  /**
   * Stated rule: numeric and 12 digits, so a 12 digit entry fits, while 11 digits or one letter
   * falls outside the wording.
   */
  public static    String    DispatchNumbershouldbenumericandof12digits="Dispatch Number should be numeric and of 12 digits";
    public static     String    FOMsale="FOM Sale";

   public static     String    SelectCrop="Select Crop";
     /**
      * The 2 in the text is a fixed part of the label and is not tied to any number this class
      * holds.
      */
     public static     String    SaleReceiptForLast2Days="Sale Receipt For Last 2 Days";
     public static    String     Reverse="Reverse";
     public static    String   Back="Back";

    public static    String     SalePurchaseHistory="Sale Purchase History";
    public static   String    FertilizerStockReport="Fertilizer Stock Report";
    public static   String   ReportFrom="Report From";
    public static   String    ConfirmationofDelivery="Confirmation of Delivery";
    public static   String   BuyerNameisRequired="Buyer Name is Required";
   public static    String    FarmersCategory="Farmer's Category";
    public static   String  FarmerOrderDetailsStatus="Farmer Order Details Status";
  public static    String   SelectCompanyPlant="Select Company Plant";
    public static    String    SaleQtyUnit="Sale Qty(Unit)";
    /**
     * The name speaks of a monthly limit, while the value only says purchase limit; readers get
     * the value.
     */
    public static    String    BuyersmonthlypurchaselimitexceededTxnDecline="Buyer's purchase limit exceeded. Txn Declined";

 public static    String    SelectPlantProduct="Select Plant Product";
    public static    String    SaleToFarmersCultivators="Sale to Farmers/Cultivators";
    public static    String  ConsentOfRetailerAckCancelation="Consent Of Retailer(Ack Cancelation)";
  public static    String    ConsentRequestHasBeenRejectedSuccessfully="Consent Request Has Been Rejected Successfully";
  public static    String     ConsentofAadhaarHolder="Consent Of Aadhaar Holder";


    public static String    BySoilHealthCardNumber="By Soil Health Card Number";

    public static String   SaleToMixtureManufacturers="Sale To Mixture Manufacturers";
    public static String   SaleToPlanterAssociation="Sale To Planter Association";
 public static String  QuantitycannotbeNull="Quantity can not be Null";
public static String  balanceqtyshouldnotbeblank="Balance Quantity Should Not Be Blank";

  public static String   KgBag="Kg Bag";

 public static String  EnterQuantity="Enter Quantity";

 public static String  DispatchackDetails="Dispatch Acknowledgement Details";

  public static String RythuBharosaKendraRBK1="Rythu Bharosa Kendra-RBK";

public static  String   OrderByRBK="Order By RBK";

  public static String  Aadhaarnumberisrequiredforregistration="Aadhaar Number is required for Registration";
  public static String  Acknowledgement="Acknowledgement";
  /**
   * AllOrder and Allorder differ only in letter case, both as names and as values ("All order"
   * against "All Order"); Java treats the two names as different fields.
   */
  public static String  AllOrder="All order";
  public static String  AllRBKWise="All RBK Wise";
  public static String  Allorder="All Order";
  public static String  ApplicationDate="Application Date";
  public static String  Authenticate="Authenticate";
  public static String  CancelTodaysSale="Cancel Today's Sale";
  public static String  Cash="Cash";
  public static String  Cashless="Cashless";
  public static String  CertificateRegistrationNo="Certificate Registration No.";
  /**
   * Connection and response failure texts; both are plain sentences with no placeholder for an
   * error detail.
   */
  public static String  ConnectionfailurecheckInternetconnectivity="Connection failure, check Internet connectivity";
  public static String  CropGroup="Crop Group";
  public static String  DealerDetails="Dealer Details";
  public static String  District="District";
  public static String  EID="EID";
  public static String  EPICNumberisrequired="EPIC Number is required";
  /**
   * Stated rule of 10 characters in a proper pattern; unlike the numbers-only messages, it does
   * not say digits only, and the pattern is not in the text.
   */
  public static String  EPICNumbershouldbe10digitandinproperpattern="EPIC Number should be 10 digit and in proper pattern";
  public static String  EnterAgencyName="Enter Agency Name";
  public static String  EnterCardNo="Enter Card No";
  public static String  EnterFarmersSurname="Enter Farmers Surname";
  public static String  EnterGstinNo="Enter Gstin No.";
  public static String  EnterNewMobileNumber="Enter New Mobile Number";
  public static String  EnterNewOTP="Enter New OTP";
  public static String  EnterOldMobileNumber="Enter Old Mobile Number";
  public static String  EnterOldOTP="Enter Old OTP";
  public static String  EnterOrderQuantity="Enter Order Quantity";
  public static String  EnterTotalOperationalLandHoldingInAcre="Enter TotalOperational LandHolding (In Acre)";
  public static String  EnterVillageName="Enter Village Name";
  public static String  FailedtogetResponsetryagainlater="Failed to get Response, try again later";
  public static String  FarmerOrder="Farmer Order";
  public static String  FarmerOrderAcknowledgment="Farmer Order Acknowledgment";
  /**
   * Unlike its neighbours, this value has no spaces between the words, so it shows as one
   * run-together word.
   */
  public static String  FarmerOrderCancellation="FarmerOrderCancellation";
  public static String  FarmerOrderDetailOrderCancellation="Farmer Order Detail-Order Cancellation";
  public static String  FarmerOrderDetails="Farmer Order Detail's";
  public static String  FertilizerReceivedReport="Fertilizer Received Report";
  public static String  FetchAgencyName="Fetch Agency Name";
  public static String  FinancialYear="Financial Year";
  public static String  HubRetailer="Hub Retailer";
  public static String  InAcre="in_acres";
  public static String  Latitude="Latitude";
  public static String  Login="Login";
  public static String  Longitude="Longitude";
  public static String  Mac="Mac";
  public static String  MobileNumberUpdatedSuccessfully="Mobile Number Updated Successfully";
  public static String  NewMobileNumberisrequired="New Mobile Number is required";
  public static String  No="No";
  public static String  OldMobileNumberisrequired="Old Mobile Number is required";
  public static String  OnlyAlphabetsareallowed="Only Alphabets are allowed";
  public static String  Onlynumbersallow="Only numbers allow";
  public static String  OpeningBalanceMT="Opening Balance (MT)";
  public static String  OrderAcknowledgment="Order Acknowledgment";
  public static String  OrderCancelledSucessfully="Order Cancelled Successfully";
  public static String  OrderConfirmation="Order Confirmation";
  public static String  OrderDateAndTime="Order Date & Time";
  public static String  OrderDateTime="Order Date / Time";
  public static String  OrderDeliveredSucessfully="Order Delivered Successfully";
  public static String  OrderDispatch="Order Dispatch";
  public static String  OrderPendingForDispatch="Order Pending For Dispatch";
  public static String  OrderReceivedsucessfully="Order Received Successfully";
  public static String  OrdersDispatched="Orders Dispatched";
  public static String  OrdersDispatchedSuccessfully="Order(s) Dispatched Successfully";
  public static String  Outofregisteredsalearea="Out of registered sale area";
  public static String  PaymentMode="Payment Mode";
  public static String  PersonalInformation="Personal Information";
  public static String  Plant="Plant";
  public static String  PleaseSelectCardNumber="Please Select Card Number";
  public static String  PleaseSelectCropfromThelist="Please Select Crop from The list";
  public static String  PleaseSelectRbkWiseorAllRbkWise="Please Select RBK Wise or All RBK Wise";
  public static String  Print="Print";
  /**
   * Holds the same text as ConfirmationofDelivery; the RBK prefix appears only in the field name.
   */
  public static String  RBKConfirmationofDelivery="Confirmation of Delivery";
  public static String  RBKModule="RBK Module";
  public static String  RBKOrderDispatch="RBK Order Dispatch";
  public static String  RecommendedQuantity="Recommended Quantity";
  public static String  RefNumber="Ref Number";
  public static String  RetailerAcknowledgementByDealerDispatchDDNumber="Retailer Acknowledgement(By Dealer Dispatch (DD) Number)";
  public static String  ReverseConfirmation="Reverse Confirmation";
  public static String  SaleConfirmation="Sale Confirmation";
  public static String  Salesubmittedsucessfully="Sale Submitted Successfully";
  public static String  SaletoFarmer="Sale To Farmer";
  public static String  SelectIDType="Select ID Type";
  public static String  SelectIdEPICKCC="Select Id EPIC/KCC";
  public static String  SelectInvoice="Select Invoice";
  public static String  Self="Self";
  public static String  State="State";
  public static String  SubDistrict="Sub District";
  /**
   * Unit and price share one label, separated by a slash, with the currency in brackets; the label
   * carries no value of its own.
   */
  public static String  UnitPriceRs="Unit/Price(Rs)";
  public static String  Update="Update";
  public static String  UpdateGSTIN="Update GSTIN";
  public static String  UpdateMobile="Update Mobile";
  public static String  UpdateMobileNumber="Update Mobile Number";
  public static String  UserDeletedSuccessfully="User Deleted  Successfully";
  public static String  View="View";
  public static String  Village="Village";
  public static String  Yes="Yes";
  /**
   * The whole consent statement is one string without line breaks, so any division into paragraphs
   * has to come from how it is displayed; as with the other fields, a reassignment replaces the
   * entire statement at once.
   */
  public static String  consentDetails="I hereby state that I have no objection in authenticating myself with Aadhaar based authentication system (AAS) and give consent to provide my Aadhaar number, Biometric and/or One Time Pin (OTP) data for Aadhaar based authentication from UIDAI used for buying of subsidized fertilizers through the Dept. of Fertilizer.I fully understand that the Biometrics and/or OTP, I, provide for authentication will be used for authenticating my identity through Aadhaar based authentication system (AAS) for obtaining my e-KYC through Aadhaar e-KYC service for each specific transaction.I fully understand that the identity information captured during authentication (i.e. name, village, address) excluding Aadhaar number may be shared with State & District Administration, State Marketing Federations for the purpose of Research, Analysis & Monitoring.I understand that my Aadhaar number or Biometric data will not be stored/shared with any entity.";

    /**
     * Takes a Context but has an empty body, and no field belongs to an instance, so creating an
     * instance changes nothing; every text is reached through the class name and keeps its
     * class-load value until some code assigns it.
     */
    public SelectedLanguageData(Context context) {}
}
