/*
 * Maps one vehicle entry from a JSON reply: identity and audit fields, seats, pricing values, six
 * image strings and a nullable journey cost. Gson fills each field by its @SerializedName key. A
 * missing key leaves primitives at 0 or false, while strings and JourneyCost stay null. Only the
 * six image fields carry @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation would
 * read and write those alone. distance and isSelected have no serialized name and change only
 * through their setters or through keys matching their field names. VehicleModel holds a list of
 * these entries.
 */
package Dravoria.zcars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleItemEnt {


    /**
     * The key is CompanyID with a capital D, unlike the CompanyId key in the request classes. The
     * value here is also an int rather than a String.
     */
    @SerializedName("CompanyID") private  int CompanyID;
    @SerializedName("Name") private String Name;
    @SerializedName("Description") private String Description;
    @SerializedName("ViewOrder") private int ViewOrder;
    @SerializedName("IsActive") private boolean IsActive;
    @SerializedName("IsDeleted") private boolean IsDeleted;
    @SerializedName("ID") private int ID;
    /**
     * The date fields stay raw strings and nothing here parses them, so any format the server
     * sends passes through unchanged.
     */
    @SerializedName("CreatedDate") private String CreatedDate;
    @SerializedName("CreatedBy") private String CreatedBy;
    @SerializedName("ModifiedDate") private String ModifiedDate;
    @SerializedName("ModifiedBy") private String ModifiedBy;
    /**
     * AdditionalCost and CostPercent are ints, so a JSON value with a fraction such as 2.5 makes
     * Gson throw JsonSyntaxException rather than round it. Cost is a double and takes 2.5 as is.
     */
    @SerializedName("AdditionalCost") private int AdditionalCost;
    @SerializedName("NumberOfSeats") private int NumberOfSeats;
    @SerializedName("CategoryName") private String CategoryName;
    @SerializedName("TypeCategoryID") private int TypeCategoryID;
    /**
     * IsPercentage, Cost and CostPercent are stored independently; this class neither chooses
     * between them nor computes a price.
     */
    @SerializedName("IsPercentage") private boolean IsPercentage;
    @SerializedName("Cost") private double Cost;
    @SerializedName("CostPercent") private int CostPercent;
    @Expose
    @SerializedName("ActiveImage1") private String activeImage1;
    @Expose
    @SerializedName("ActiveImage2")
    private String activeImage2;
    @Expose
    @SerializedName("ActiveImage3") private String activeImage3;
    @Expose
    @SerializedName("InactiveImage1") private String inactiveImage1;
    @Expose
    @SerializedName("InactiveImage2") private String inactiveImage2;
    @Expose
    @SerializedName("InactiveImage3") private String inactiveImage3;
    /**
     * Has no annotation, so Gson maps it under the key distance and leaves 0.0 when that key is
     * absent.
     */
    private double distance;
    /**
     * Uses the same default mapping under the key isSelected and stays false unless that key or
     * setSelected changes it. Its getter is isSelected(), not the getIs form used by the other
     * booleans.
     */
    private boolean isSelected;


    /**
     * Boxed Double, so an absent or null JourneyCost key leaves null instead of 0.0.
     * getJourneyCost can then return null, and unboxing that result throws NullPointerException.
     */
    @SerializedName("JourneyCost")
    private Double journeyCost;


    /**
     * Leaves every field at its default value: 0, false or null.
     */
    public VehicleItemEnt() {
    }

    /**
     * Sets only Cost, and every other field keeps its default. For example, new
     * VehicleItemEnt(12.5) has ID 0, Name null and journeyCost null.
     */
    public VehicleItemEnt(double cost) {
        Cost = cost;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getViewOrder() {
        return ViewOrder;
    }

    public void setViewOrder(int viewOrder) {
        ViewOrder = viewOrder;
    }

    public boolean getIsActive() {
        return IsActive;
    }

    public void setIsActive(boolean isActive) {
        IsActive = isActive;
    }

    public boolean getIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        IsDeleted = isDeleted;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public int getAdditionalCost() {
        return AdditionalCost;
    }

    public void setAdditionalCost(int additionalCost) {
        AdditionalCost = additionalCost;
    }

    public int getNumberOfSeats() {
        return NumberOfSeats;
    }

    public void setNumberOfSeats(int numberOfSeats) {
        NumberOfSeats = numberOfSeats;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public int getTypeCategoryID() {
        return TypeCategoryID;
    }

    public void setTypeCategoryID(int typeCategoryID) {
        TypeCategoryID = typeCategoryID;
    }

    public boolean getIsPercentage() {
        return IsPercentage;
    }

    public void setIsPercentage(boolean isPercentage) {
        IsPercentage = isPercentage;
    }

    public double getCost() {
        return Cost;
    }

    public void setCost(double cost) {
        Cost = cost;
    }

    public int getCostPercent() {
        return CostPercent;
    }

    public void setCostPercent(int costPercent) {
        CostPercent = costPercent;
    }

    public String getActiveImage1() {
        return activeImage1;
    }

    public void setActiveImage1(String activeImage1) {
        this.activeImage1 = activeImage1;
    }

    public String getActiveImage2() {
        return activeImage2;
    }

    public void setActiveImage2(String activeImage2) {
        this.activeImage2 = activeImage2;
    }

    public String getActiveImage3() {
        return activeImage3;
    }

    public void setActiveImage3(String activeImage3) {
        this.activeImage3 = activeImage3;
    }

    public String getInactiveImage1() {
        return inactiveImage1;
    }

    public void setInactiveImage1(String inactiveImage1) {
        this.inactiveImage1 = inactiveImage1;
    }

    public String getInactiveImage2() {
        return inactiveImage2;
    }

    public void setInactiveImage2(String inactiveImage2) {
        this.inactiveImage2 = inactiveImage2;
    }

    public String getInactiveImage3() {
        return inactiveImage3;
    }

    public void setInactiveImage3(String inactiveImage3) {
        this.inactiveImage3 = inactiveImage3;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public Double getJourneyCost() {
        return journeyCost;
    }

    public void setJourneyCost(Double journeyCost) {
        this.journeyCost = journeyCost;
    }


}
