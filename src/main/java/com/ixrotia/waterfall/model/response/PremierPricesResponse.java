/*
 * Carries pricing and text for the premier options in a static nested DataBean, returned as data
 * over BaseResponse. DataBean gives each of four tiers (bronze, silver, gold, platinum) a price
 * and an info string, and each of three mart sizes (mini, mega, giga) a price and a description.
 * It also holds two contract messages and two option messages. Many accessors use names other than
 * their fields, so a getter's name does not always match the field it reads.
 */
package com.ixrotia.waterfall.model.response;

public class PremierPricesResponse extends BaseResponse {

    /**
     * Null until setData runs; getData returns it with no default.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so a DataBean can be created without an enclosing PremierPricesResponse, unlike the
     * inner DataBean in MiniMartSingleResponse.
     */
    public static class DataBean {
        /**
         * Prices are boxed Doubles, so an absent price stays null. Assigning getGold() to a double
         * then throws NullPointerException.
         */
        private Double bronzePrice;
        private Double silverPrice;
        private Double goldPrice;
        private Double platinumPrice;
        /**
         * The fields spell megamart and gigamart in lower case, while their accessors use MegaMart
         * and GigaMart.
         */
        private Double megamartPrice;
        private Double gigamartPrice;
        private Double miniMartPrice;
        private String bronzeInfo;
        private String silverInfo;
        private String goldInfo;
        private String platinumInfo;
        /**
         * Read through getContract_message1 and getContract_message2.
         */
        private String contractMessageFirst;
        private String contractMessageSecond;
        private String megamartDescription;
        private String gigamartDescription;
        private String miniMartDescription;
        /**
         * Read through getOptionAInfo and getOptionBInfo.
         */
        private String optionMessageFirst;
        private String optionMessageSecond;

        /**
         * The parameter is named messages, but it is stored as the mega-mart price.
         */
        public void setMegaMartPrice(Double messages) {
            this.megamartPrice = messages;
        }

        public void setMegaMartDescription(String message) {
            this.megamartDescription = message;
        }

        public void setGigaMartPrice(Double gigaMartPrice) {
            this.gigamartPrice = gigaMartPrice;
        }

        public void setGigaMartDescription(String gigaMartDescription) {
            this.gigamartDescription = gigaMartDescription;
        }

        public String getMegaMartDescription() {
            return megamartDescription;
        }

        public String getGigaMartDescription() {
            return gigamartDescription;
        }

        public Double getMegaMartPrice() {
            return megamartPrice;
        }

        public Double getGigaMartPrice() {
            return gigamartPrice;
        }

        public String getMiniMartDescription() {
            return miniMartDescription;
        }

        public Double getMiniMartPrice() {
            return miniMartPrice;
        }

        public void setMiniMartDescription(String miniMartDescription) {
            this.miniMartDescription = miniMartDescription;
        }

        public void setMiniMartPrice(Double miniMartPrice) {
            this.miniMartPrice = miniMartPrice;
        }

        /**
         * The four tier price getters drop the Price suffix: getBronze returns bronzePrice, and
         * the same holds for silver, gold and platinum.
         */
        public Double getBronze() {
            return bronzePrice;
        }

        public Double getSilver() {
            return silverPrice;
        }

        public Double getGold() {
            return goldPrice;
        }

        public Double getPlatinum() {
            return platinumPrice;
        }

        public String getBronzeInfo() {
            return bronzeInfo;
        }

        public String getSilverInfo() {
            return silverInfo;
        }

        public String getGoldInfo() {
            return goldInfo;
        }

        public String getPlatinumInfo() {
            return platinumInfo;
        }


        /**
         * Option A maps to optionMessageFirst and option B to optionMessageSecond.
         */
        public String getOptionAInfo() {
            return optionMessageFirst;
        }

        public String getOptionBInfo() {
            return optionMessageSecond;
        }

        /**
         * message1 reads contractMessageFirst and message2 reads contractMessageSecond.
         */
        public String getContract_message1() {
            return contractMessageFirst;
        }

        public String getContract_message2() {
            return contractMessageSecond;
        }

        /**
         * The tier price setters likewise leave out the Price suffix that their fields carry.
         */
        public void setBronze(Double bronze) {
            this.bronzePrice = bronze;
        }

        public void setSilver(Double silver) {
            this.silverPrice = silver;
        }

        public void setGold(Double gold) {
            this.goldPrice = gold;
        }

        public void setPlatinum(Double platinum) {
            this.platinumPrice = platinum;
        }

        public void setBronzeInfo(String bronze_info) {
            this.bronzeInfo = bronze_info;
        }

        public void setSilverInfo(String silver_info) {
            this.silverInfo = silver_info;
        }

        public void setGoldInfo(String gold_info) {
            this.goldInfo = gold_info;
        }

        public void setPlatinumInfo(String platinum_infoInfo) {
            this.platinumInfo = platinum_infoInfo;
        }

        public void setOptionAInfo(String optionA) {
            this.optionMessageFirst = optionA;
        }

        public void setOptionBInfo(String optionB) {
            this.optionMessageSecond = optionB;
        }

        public void setContract_message1(String contract_message1) {
            this.contractMessageFirst = contract_message1;
        }

        public void setContract_message2(String contract_message2) {
            this.contractMessageSecond = contract_message2;
        }
    }
}
