/*
 * Holds one table row as an immutable value: a guid, two drawable resource ids, three display
 * texts and six flags, read through the ResultsItem accessors that the list adapter calls. Only
 * the nested Builder creates instances, and its build checks that all twelve properties were set,
 * otherwise naming the missing ones in an IllegalStateException. toBuilder copies an item into a
 * fresh Builder, so a single property can be changed and a new item built. equals and hashCode
 * cover all twelve properties, so two rows match only when every shown value and flag match.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.list;

final class ResultsViewItem extends ResultsItem {
   @Override
   ResultsItem.Builder toBuilder() {
      return new ResultsViewItem.Builder(this);
   }

   @Override
   CharSequence getDateText() {
      return this.dateText;
   }

   @Override
   int getDeviceTypeIconDrawable() {
      return this.deviceTypeIconDrawable;
   }

   @Override
   boolean hasNotesIcon() {
      return this.notesIconVisible;
   }

   @Override
   boolean isUploadPersonalBest() {
      return this.uploadPersonalBest;
   }

   @Override
   boolean isDownloadPersonalBest() {
      return this.downloadPersonalBest;
   }

   @Override
   boolean isVpnActive() {
      return this.vpnActive;
   }

   @Override
   CharSequence getUploadSpeedText() {
      return this.uploadSpeedText;
   }

   @Override
   boolean isSingleConnection() {
      return this.singleConnection;
   }

   @Override
   CharSequence getDownloadSpeedText() {
      return this.downloadSpeedText;
   }

   @Override
   boolean isSelected() {
      return this.selected;
   }

   @Override
   int getConnectionIconDrawable() {
      return this.connectionIconDrawable;
   }

   @Override
   public String getResultGuid() {
      return this.resultGuid;
   }

   private ResultsViewItem(String resultGuid, int connectionIconDrawable, int deviceTypeIconDrawable, CharSequence uploadSpeedText, CharSequence downloadSpeedText, CharSequence dateText, boolean isNotesIconVisible, boolean isSelected, boolean isSingleConnection, boolean isVpnActive, boolean isDownloadPersonalBest, boolean isUploadPersonalBest) {
      this.resultGuid = resultGuid;
      this.connectionIconDrawable = connectionIconDrawable;
      this.deviceTypeIconDrawable = deviceTypeIconDrawable;
      this.uploadSpeedText = uploadSpeedText;
      this.downloadSpeedText = downloadSpeedText;
      this.dateText = dateText;
      this.notesIconVisible = isNotesIconVisible;
      this.selected = isSelected;
      this.singleConnection = isSingleConnection;
      this.vpnActive = isVpnActive;
      this.downloadPersonalBest = isDownloadPersonalBest;
      this.uploadPersonalBest = isUploadPersonalBest;
   }

   /**
    * Accepts any ResultsItem, not only this class, comparing through its accessors. Texts are
    * compared with equals, so a String and a different CharSequence type holding the same
    * characters compare unequal, because String.equals needs another String.
    */
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else {
         if (o instanceof ResultsItem) {
            ResultsItem that = (ResultsItem)o;
            if (this.resultGuid.equals(that.getResultGuid()) && this.connectionIconDrawable == that.getConnectionIconDrawable() && this.deviceTypeIconDrawable == that.getDeviceTypeIconDrawable() && this.uploadSpeedText.equals(that.getUploadSpeedText()) && this.downloadSpeedText.equals(that.getDownloadSpeedText()) && this.dateText.equals(that.getDateText()) && this.notesIconVisible == that.hasNotesIcon() && this.selected == that.isSelected() && this.singleConnection == that.isSingleConnection() && this.vpnActive == that.isVpnActive() && this.downloadPersonalBest == that.isDownloadPersonalBest() && this.uploadPersonalBest == that.isUploadPersonalBest()) {
               return true;
            }
         }

         return false;
      }
   }

   public int hashCode() {
      // Folds the fields in the same order equals checks them. It starts from 1000003 XOR the guid
      // hash; for each further field the running value is multiplied by 1000003 and XORed with
      // that field. int overflow wraps around, which keeps the result deterministic.
      int hash = 1000003 ^ this.resultGuid.hashCode();
      hash = hash * 1000003 ^ this.connectionIconDrawable;
      hash = hash * 1000003 ^ this.deviceTypeIconDrawable;
      hash = hash * 1000003 ^ this.uploadSpeedText.hashCode();
      hash = hash * 1000003 ^ this.downloadSpeedText.hashCode();
      hash = hash * 1000003 ^ this.dateText.hashCode();
      // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
      // uses.
      hash = hash * 1000003 ^ (this.notesIconVisible ? 1231 : 1237);
      hash = hash * 1000003 ^ (this.selected ? 1231 : 1237);
      hash = hash * 1000003 ^ (this.singleConnection ? 1231 : 1237);
      hash = hash * 1000003 ^ (this.vpnActive ? 1231 : 1237);
      hash = hash * 1000003 ^ (this.downloadPersonalBest ? 1231 : 1237);
      hash = hash * 1000003 ^ (this.uploadPersonalBest ? 1231 : 1237);
      return hash;
   }

   /**
    * Final and assigned only in the private constructor. Because build rejects nulls, the guid and
    * the three texts are non-null in any built item.
    */
   private final String resultGuid;
   private final int connectionIconDrawable;
   private final int deviceTypeIconDrawable;
   private final CharSequence uploadSpeedText;
   private final CharSequence downloadSpeedText;
   private final CharSequence dateText;
   private final boolean notesIconVisible;
   private final boolean selected;
   private final boolean singleConnection;
   private final boolean vpnActive;
   private final boolean downloadPersonalBest;
   private final boolean uploadPersonalBest;

   public String toString() {
      return "ResultsViewItem{resultGuid=" + this.resultGuid + ", connectionIconDrawable=" + this.connectionIconDrawable + ", deviceTypeIconDrawable=" + this.deviceTypeIconDrawable + ", uploadSpeedText=" + this.uploadSpeedText + ", downloadSpeedText=" + this.downloadSpeedText + ", dateText=" + this.dateText + ", notesIconVisibility=" + this.notesIconVisible + ", selected=" + this.selected + ", singleConnection=" + this.singleConnection + ", vpnStatus=" + this.vpnActive + ", isDownloadPersonalBest=" + this.downloadPersonalBest + ", isUploadPersonalBest=" + this.uploadPersonalBest + "}";
   }

   /**
    * Keeps each property in a nullable wrapper, so build() can tell a property that was never set
    * from one set to false or 0.
    */
   static final class Builder extends ResultsItem.Builder {
      private String resultGuid;
      private Integer connectionIconDrawable;
      private Integer deviceTypeIconDrawable;
      private CharSequence uploadSpeedText;
      private CharSequence downloadSpeedText;
      private CharSequence dateText;
      private Boolean notesIconVisible;
      private Boolean selected;
      private Boolean singleConnection;
      private Boolean vpnActive;
      private Boolean downloadPersonalBest;
      private Boolean uploadPersonalBest;

      /**
       * Starts with every property unset, and each must be given before build() succeeds.
       */
      Builder() {
      }

      /**
       * Copies all twelve properties from any ResultsItem. This is how toBuilder starts from an
       * existing item.
       */
      private Builder(ResultsItem source) {
         this.resultGuid = source.getResultGuid();
         this.connectionIconDrawable = source.getConnectionIconDrawable();
         this.deviceTypeIconDrawable = source.getDeviceTypeIconDrawable();
         this.uploadSpeedText = source.getUploadSpeedText();
         this.downloadSpeedText = source.getDownloadSpeedText();
         this.dateText = source.getDateText();
         this.notesIconVisible = source.hasNotesIcon();
         this.selected = source.isSelected();
         this.singleConnection = source.isSingleConnection();
         this.vpnActive = source.isVpnActive();
         this.downloadPersonalBest = source.isDownloadPersonalBest();
         this.uploadPersonalBest = source.isUploadPersonalBest();
      }

      @Override
      ResultsItem.Builder setConnectionIconDrawable(int connectionIconDrawable) {
         this.connectionIconDrawable = connectionIconDrawable;
         return this;
      }

      @Override
      ResultsItem.Builder setDateText(CharSequence dateText) {
         // Object setters reject null at once, with the property name in the message. The
         // primitive setters cannot receive null.
         if (dateText == null) {
            throw new NullPointerException("Null dateText");
         } else {
            this.dateText = dateText;
            return this;
         }
      }

      @Override
      ResultsItem.Builder setDeviceTypeIconDrawable(int deviceIconDrawable) {
         this.deviceTypeIconDrawable = deviceIconDrawable;
         return this;
      }

      @Override
      ResultsItem.Builder setDownloadSpeedText(CharSequence downloadSpeedText) {
         if (downloadSpeedText == null) {
            throw new NullPointerException("Null downloadSpeedText");
         } else {
            this.downloadSpeedText = downloadSpeedText;
            return this;
         }
      }

      @Override
      ResultsItem.Builder setDownloadPersonalBest(boolean downloadPersonalBest) {
         this.downloadPersonalBest = downloadPersonalBest;
         return this;
      }

      @Override
      ResultsItem.Builder setNotesIconVisible(boolean notesIconVisible) {
         this.notesIconVisible = notesIconVisible;
         return this;
      }

      @Override
      ResultsItem.Builder setResultGuid(String resultGuid) {
         if (resultGuid == null) {
            throw new NullPointerException("Null resultGuid");
         } else {
            this.resultGuid = resultGuid;
            return this;
         }
      }

      @Override
      ResultsItem.Builder setUploadSpeedText(CharSequence uploadSpeedText) {
         if (uploadSpeedText == null) {
            throw new NullPointerException("Null uploadSpeedText");
         } else {
            this.uploadSpeedText = uploadSpeedText;
            return this;
         }
      }

      @Override
      ResultsItem.Builder setSelected(boolean selected) {
         this.selected = selected;
         return this;
      }

      @Override
      ResultsItem.Builder setSingleConnection(boolean singleConnection) {
         this.singleConnection = singleConnection;
         return this;
      }

      @Override
      ResultsItem.Builder setUploadPersonalBest(boolean uploadPersonalBest) {
         this.uploadPersonalBest = uploadPersonalBest;
         return this;
      }

      @Override
      ResultsItem.Builder setVpnActive(boolean vpnStatus) {
         this.vpnActive = vpnStatus;
         return this;
      }

      @Override
      ResultsItem build() {
         // Collects the name of every unset property before failing. For example, a builder
         // missing only dateText and selected throws with "Missing required properties: dateText
         // selected".
         String missing = "";
         if (this.resultGuid == null) {
            missing += " resultGuid";
         }

         if (this.connectionIconDrawable == null) {
            missing += " connectionIconDrawable";
         }

         if (this.deviceTypeIconDrawable == null) {
            missing += " deviceTypeIconDrawable";
         }

         if (this.uploadSpeedText == null) {
            missing += " uploadSpeedText";
         }

         if (this.downloadSpeedText == null) {
            missing += " downloadSpeedText";
         }

         if (this.dateText == null) {
            missing += " dateText";
         }

         if (this.notesIconVisible == null) {
            missing += " notesIconVisibility";
         }

         if (this.selected == null) {
            missing += " selected";
         }

         if (this.singleConnection == null) {
            missing += " singleConnection";
         }

         if (this.vpnActive == null) {
            missing += " vpnStatus";
         }

         if (this.downloadPersonalBest == null) {
            missing += " isDownloadPersonalBest";
         }

         if (this.uploadPersonalBest == null) {
            missing += " isUploadPersonalBest";
         }

         if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
         } else {
            // Unboxing here cannot fail, because the checks above guarantee every wrapper is
            // non-null.
            return new ResultsViewItem(this.resultGuid, this.connectionIconDrawable, this.deviceTypeIconDrawable, this.uploadSpeedText, this.downloadSpeedText, this.dateText, this.notesIconVisible, this.selected, this.singleConnection, this.vpnActive, this.downloadPersonalBest, this.uploadPersonalBest);
         }
      }
   }
}
