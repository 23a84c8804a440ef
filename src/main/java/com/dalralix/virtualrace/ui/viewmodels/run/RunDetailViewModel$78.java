/*
 * Lookup table that maps each AlertDialogManager.DialogResult to a fixed case number: POSITIVE 1,
 * NEUTRAL 2, NEGATIVE 3, DISMISSED 4.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.ui.dialogs.AlertDialogManager;

class RunDetailViewModel$78 {
   /**
    * The table is indexed by ordinal and sized to the enum's values, so any entry not assigned
    * below stays 0.
    */
   static final int[] $SwitchMap$com$dalralix$virtualrace$ui$dialogs$AlertDialogManager$DialogResult = new int[AlertDialogManager.DialogResult.values().length];

   static {
      try {
         // Each entry has its own try. If a constant is missing from the enum at run time, the
         // NoSuchFieldError is caught and only that entry stays 0.
         $SwitchMap$com$dalralix$virtualrace$ui$dialogs$AlertDialogManager$DialogResult[AlertDialogManager.DialogResult.POSITIVE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$dalralix$virtualrace$ui$dialogs$AlertDialogManager$DialogResult[AlertDialogManager.DialogResult.NEUTRAL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$dalralix$virtualrace$ui$dialogs$AlertDialogManager$DialogResult[AlertDialogManager.DialogResult.NEGATIVE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$dalralix$virtualrace$ui$dialogs$AlertDialogManager$DialogResult[AlertDialogManager.DialogResult.DISMISSED.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

   }
}
