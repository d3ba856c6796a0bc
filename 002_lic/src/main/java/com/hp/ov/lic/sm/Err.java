package com.hp.ov.lic.sm;

import com.hp.ov.lic.exception.ErrorFileException;
import com.hp.ov.lic.exception.PPPException;

/** 
 * This class encapsulates an Error object.
 */

public class Err {

        // Holds Error Number
        private int intErrNum = 0;
        // Holds Error Message
        private String strErrMsg = "";
        // Holds source of Error.
        private String strSource = "";

        /**
         * Copies Values from supplied object to this one.
         * @param objErr Error object from which to copy values.
         * @return void
         */
         public void copyValue(Err objErr) {
             // Copies field by field; objErr must not be null, or a NullPointerException is thrown
             // before any field changes.
             this.intErrNum      = objErr.intErrNum;
             this.strErrMsg      = objErr.strErrMsg;
             this.strSource      = objErr.strSource;
         }

         /**
          * Copies Values from supplied object to this one.
          * @param objErr ErrorFileException object from which to copy values.
          * @return void
          */
          public void copyValue(ErrorFileException objErr) {
            // Whatever the exception's getters return, including null, is stored as is.
            this.intErrNum       = objErr.getErrorNumber();
            this.strErrMsg       = objErr.getExceptionMessage();
            this.strSource       = objErr.getExceptionSource();
         }       

         /**
          * Copies Values from supplied object to this one.
          * @param objErr PPPException object from which to copy values.
          * @return void
          */
          public void copyValue(PPPException objErr) {
             this.intErrNum       = objErr.getErrorNumber();
             this.strErrMsg       = objErr.getExceptionMessage();
             this.strSource       = objErr.getExceptionSource();
          }       

          /**
           * Copies Values from supplied object to this one and adds supplied source to the source of
           *      the original Error object.
           * @param objErr PPPException object from which to copy values.
           * @param strSource Additional source information.
           * @return void
           */
           public void copyValue(PPPException objErr, String strSource) {
             // Joins the two sources with a comma, so "Parser" and "Loader" give "Parser, Loader".
             // A null on either side shows up as the text "null".
             this.intErrNum       = objErr.getErrorNumber();
             this.strErrMsg       = objErr.getExceptionMessage();
             this.strSource       = objErr.getExceptionSource() + ", " + strSource;
          }       

          /**
           * Copies Values from supplied objects to this one.
           * @param intErrorNumber Error Number.
           * @param strErrorSource Source of Error.
           * @param strErrorMsg Error Message.
           * @return void
           */
           public void copyValue(int intErrorNumber, String strErrorSource, String strErrorMsg) {
             // Note the argument order: the source comes before the message, unlike the field
             // order.
             this.intErrNum  = intErrorNumber;
             this.strErrMsg  = strErrorMsg;
             this.strSource  = strErrorSource;
          }       

           /**
            * Returns Error Number
            *
            * @return int
            */
            public int getErrorNum() {
               return(this.intErrNum);
            }

            /**
             * Returns Error Message
             *
             * @return String
             */
             public String getErrorMsg() {
                return(this.strErrMsg);
             }

             /**
              * Returns Error Source
              *
              * @return String
              */
              public String getErrorSource() {
                 return(this.strSource);
              }

              /**
               * Returns all Error info as a single String.
               *
               * @return String
               */
               public String toString() {
                  StringBuffer sbError    = new StringBuffer();
                  // Number 5, message "Bad" and source "X" give "Error #: 5 Error Msg: Bad Error
                  // Source: X".
                  sbError.append("Error #: ").append(this.intErrNum).append(" ");
                  sbError.append("Error Msg: ").append(this.strErrMsg).append(" ");
                  sbError.append("Error Source: ").append(this.strSource);
                  return(sbError.toString());
               }

}
