package com.hp.ov.lic.pdf;

import com.hp.ov.lic.debug.DebugManager;
import com.hp.ov.lic.exception.PDFException;
import com.hp.ov.lic.exception.PDFFormatException;
import com.hp.ov.lic.sm.FeatureInfo;
import com.hp.ov.lic.sm.SecurityModule;
import com.hp.ov.lic.util.PPPData;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class implements handling of feature and capacity rules.
 */
public class Rule {
	/**
	 * impStack is shared by applyFeatRule, applyFRule, convertInfixToPostfix and applyCapRule, and
	 * each clears it before use. Nothing carries between calls, and concurrent calls on one
	 * instance would overwrite each other's stack.
	 */
	private Stack impStack;
	/**
	 * Maps "featureID:majorVersion" to FeatureInfo; feature 1 with version "1.0" is key "1:1".
	 * Rule operands inside [ ] use the same form.
	 */
	private Hashtable featInfo;
	/**
	 * Stays null when built through Rule() or Rule(Vector). applyRules and the implied-feature
	 * path of applyFRule call it.
	 */
	private SecurityModule sm;
	private static final boolean _DEBUG = true; //for development debugging

	/**
	 * Rule Constructor
	 */
	public Rule() {
		impStack = new Stack();
		featInfo = new Hashtable();
		impStack.removeAllElements();
		featInfo.clear();
	}
	/**
	 * Rule Constructor
	 * @param fV A vector of FeatureInfo objects.
	 */
	public Rule(Vector fV) {
		this();
		populateTable(fV);
	}
	/**
 	 * Rule Constructor
	 * @param fV A vector of FeatureInfo objects.
	 * @param sm Security Module that authorized the PDF
	 */
	public Rule(Vector fV, SecurityModule sm) {
		this(fV);
		this.sm = sm;
	}
	/**
	 * applyRules applys the feature and capacity rules on the feature from the PDF.
	 * @param rules An array of strings consisting of feature and capacity rules.
	 */
	public Vector applyRules(String rules[])
					throws PDFException {
		// Each rule is "featureRule~capRule&capRule...". The capacity rules of an entry run only
		// when its feature rule returns a non-null override list.
		Enumeration e;
		DebugManager.debug("SU", "In PDF.applyRules ");
		for (int i = 0; i < rules.length; i++) {
			StringTokenizer st = new StringTokenizer(rules[i], "~");

			// StringTokenizer drops empty tokens, so "a~~b" passes as two parts. "a~" or a rule
			// without '~' fails with 557.
			if (st.countTokens() != 2) {
				//invalid rule exception
				DebugManager.debug("SU", "In PDF.applyRules " + st.countTokens());
				throw new PDFFormatException("Rule.applyRules: " + rules[i], 557);
			}

			String fRule = st.nextToken().trim();
			Vector relTo = applyFeatRule(fRule);

			if (relTo != null) {
				String capRules = st.nextToken().trim();
				StringTokenizer st1 = new StringTokenizer(capRules, "&");

				while (st1.hasMoreTokens()) {
					String capRule = st1.nextToken().trim();

		            DebugManager.debug("SU", "Rule.applyRules, capacity rule: "+capRule);
 
					// Capacity rules run before the overridden features are removed below, so they
					// can still read those features' capacities.
					applyCapRule(capRule);
				}

				int index = fRule.indexOf("<=");
				boolean bln = false;

				// A '<' test also matches "<=", so both strict and non-strict rules remove the
				// overridden keys. Rules with "=" keep them.
				if (index != -1) {
					bln = true;
				} else
					if (fRule.indexOf("<") != -1) {
						bln = true;
					}
				if (bln) {
					String key;

					e = relTo.elements();

					while (e.hasMoreElements()) {
						key = (String) e.nextElement();
						featInfo.remove(key);
					}
				}
			}
		}
		// This pass keeps only features that the security module marks as report features. It
		// looks each one up by the full version string but removes it by the "id:major" key.
		e = featInfo.elements();
		StringTokenizer st;
		String key;
		FeatureInfo fInfo;
		while(e.hasMoreElements()) {
			fInfo = (FeatureInfo)e.nextElement();
			if( !(sm.getFeature(fInfo.getFeatureID(),fInfo.getVersion()).getIsReportFeature())) {
				st = new StringTokenizer(fInfo.getVersion(), ".");
				key = fInfo.getFeatureID() + ":" + st.nextToken().trim();
				featInfo.remove(key);
			}
		}
		DebugManager.debug("SU", "End PDF.applyRules ");
		return getVectorFromTable();
	}
	/*
	 * A PDF is a vector of FeatureInfo objects.  This vector must
	 * be converted to a hashtable of FeatureInfo objects
	 * to keep track of which features have been overridden.
	 *
	 */
	private void populateTable(Vector fV) {
		DebugManager.debug("SU", "In PDF.populateTable ");
		int featId;
		StringTokenizer st;
		String key;
		for (int i = 0; i < fV.size(); i++) {
			featId = ((FeatureInfo) fV.elementAt(i)).getFeatureID();
			st = new StringTokenizer(((FeatureInfo) fV.elementAt(i)).getVersion(), ".");
			// Only the text before the first '.' is kept. "1.0" and "1.5" of the same feature
			// share key "1:1", and the later vector entry replaces the earlier one.
			key = featId + ":" + st.nextToken().trim();
			featInfo.put(key, fV.elementAt(i));
		}
		DebugManager.debug("SU", "End of PDF.populateTable ");
	}
	/*
	 * After the rules have been applied,
	 * put all of the FeatureInfo objects back into a vector.
	 */
	private Vector getVectorFromTable() {
		DebugManager.debug("SU", "In PDF.getVectorFromTable ");
		Vector fV = new Vector();
		fV.removeAllElements();
		Enumeration e = featInfo.elements();
		while (e.hasMoreElements()) {
			fV.addElement(e.nextElement());
		}
		DebugManager.debug("SU", "End PDF.getVectorFromTable ");
		return fV;
	}
	/**
	 * applyFeatRule checks to see if a feature rule is valid,
	 * determines which features will be overridden,
	 * then calls applyFRule to make the appropriate changes.
	 * @param rule A string consisting of a feature rule.
	 */
	public Vector applyFeatRule(String rule) throws PDFException {
		DebugManager.debug("SU", "In PDF.applyFeatRule, feature rule: "+rule);
		StringTokenizer st;
		Vector relTo = null;
		impStack.removeAllElements();

		if (validateFeatRule(rule) == false) {
			DebugManager.debug("SU", "In PDF.applyFeatRule " + rule);
			throw new PDFFormatException("Rule.applyFeatRule: " + rule, PPPData.ERR_PDF_INVALID_FRULE);
		}
		/*
		 * Indentify the type of rule:
		 * feature = anything
		 * feature < anything
		 * feature <= anything
		 */
		if (_DEBUG) {
			DebugManager.debug("SU", "Inside applyFeatRule rule:"+rule+"%%%");
		}
		// "<=" is tested before "=" because "<=" also contains "=". The delimiter "<=" is a
		// character set, so "[3:1]<=[1:1].[2:1]" splits into "[3:1]" and "[1:1].[2:1]".
		if (rule.indexOf("<=") != -1) {

			st = new StringTokenizer(rule, "<=");
			String obj = st.nextToken().trim();

			// The LHS must name a [feature], never a {n} literal.
			if (obj.indexOf("{") != -1) {
				DebugManager.debug("SU", "In PDF.applyFeatRule " + rule);
				throw new PDFFormatException("Rule.applyFeatRule: " + rule, PPPData.ERR_PDF_INVALID_FRULE);
			}
			relTo = applyFRule(obj, st.nextToken().trim(), "<=");

		} else if (rule.indexOf("=") != -1) {

			st = new StringTokenizer(rule, "=");
			String obj = st.nextToken().trim();

			if (obj.indexOf("{") != -1) {
				DebugManager.debug("SU", "In PDF.applyFeatRule " + rule);
				throw new PDFFormatException("Rule.applyFeatRule: " + rule, PPPData.ERR_PDF_INVALID_FRULE);
			}
			relTo = applyFRule(obj, st.nextToken().trim(), "=");

		} else {

			st = new StringTokenizer(rule, "<");

			String obj = st.nextToken().trim();

			if (obj.indexOf("{") != -1) {
				DebugManager.debug("SU", "In PDF.applyFeatRule " + rule);
				throw new PDFFormatException("Rule.applyFeatRule: " + rule, PPPData.ERR_PDF_INVALID_FRULE);
			}
			relTo = applyFRule(obj, st.nextToken().trim(), "<");
		}
		DebugManager.debug("SU", "End PDF.applyFeatRule ");
		return relTo;
	}
	/**
	 * validateFeatRule, Validates form and syntax of feature rule.
	 * @param rule A string containing a feature rule
	 */
	protected boolean validateFeatRule(String rule) {
		int left, right, colon, index = -1;
		String tmp;
		DebugManager.debug("SU", "In PDF.validateFeatRule ");
		// Same "<=" before "=" order as applyFeatRule, and each operator may occur only once. A
		// rule with none of the three operators is rejected at index -1.
		if ((index = rule.indexOf("<=")) != -1) {
			if (index != rule.lastIndexOf("<=")) {
				DebugManager.debug("SU", "In PDF.validateFeatRule " + index);
				return false;
			}
		} else if ((index = rule.indexOf("=")) != -1) {
			if (index != rule.lastIndexOf("=")) {
				DebugManager.debug("SU", "In PDF.validateFeatRule " + index);
				return false;
			}
		} else if ((index = rule.indexOf("<")) != -1) {
			if (index != rule.lastIndexOf("<")) {
				DebugManager.debug("SU", "In PDF.validateFeatRule " + index);
				return false;
			}
		}

		if (index == -1) {
			DebugManager.debug("SU", "In PDF.validateFeatRule " + index);
			return false;
		}

		// For "<=" tmp still starts with '=', which does no harm because only bracket and colon
		// counts are checked. Every [ ] operand must hold exactly one ':', as in "[2:1]". Balance
		// is counted, not nesting.
		tmp = rule.substring(index + 1);

		if (tmp.equals("")) {
			DebugManager.debug("SU", "In PDF.validateFeatRule " + tmp);
			return false;
		}
		//counts the number of opening brackets or '['
		left = getCount(tmp, '['); // '[' character

		//counts the number of closing brackets or ']'
		right = getCount(tmp, ']'); // ']' character

		//counts the number of colons or ':'
		colon = getCount(tmp, ':'); // ':' character

		if ((left != right) || (left != colon)) {
			DebugManager.debug("SU", "In PDF.validateFeatRule " + left);
			return false;
		}

		if ((left = getCount(tmp, '{')) != getCount(tmp, '}')) {
			DebugManager.debug("SU", "In PDF.validateFeatRule " + left);
			return false;
		}

		DebugManager.debug("SU", "End PDF.validateFeatRule ");
		return true;
	}
	/**
	 * getCount, Determines how many times a character appears in a string.
	 * @param str A string object.
	 * @param ch A character.
	 */
	private int getCount(String str, char ch) {
		int count = 0;
		int index = -1;
		DebugManager.debug("SU", "In PDF.getCount ");

		// The loop ends when indexOf returns -1; the length bound alone never stops it.
		while (index <= str.length()) {
			index = str.indexOf(ch, index + 1);

			if (index == -1) {
				break;
			}
			count++;
		}
		DebugManager.debug("SU", "End PDF.getCount ");
		return count;
	}
	/**
	 * applyFRule, performs inference rules on feature rule.
	 * @param lhs Left hand side of logical operator.
	 * @param rhs Right hand side of logical operator.
	 * @param op Logical operator.
	 */
	private Vector applyFRule(String lhs, String rhs, String op)
					throws PDFException {

		boolean create = false;
		Vector override = null;
		override = new Vector();
		boolean bln = false;
		DebugManager.debug("SU", "In PDF. applyFRule ");
		DebugManager.debug("SU", "In Rule.applyFRule: LHS:" + lhs + " OP:" + op + " RHS:" + rhs);

		try {
			int idx;

			//First make sure that rule is in correct syntax.
			//contribute:^
			if ((idx = rhs.indexOf("^")) != -1) {

				if (op.equals("<")) {
					DebugManager.debug("SU", "In PDF. applyFRule " + op);
					throw new PDFFormatException("Rule.applyFRule: " + lhs + op + rhs, PPPData.ERR_PDF_INVALID_FRULE);
				}

				String feat = null;
				String cap = null;

				int index = -1;

				if ((index = rhs.indexOf("{")) == -1) {
					DebugManager.debug("SU", "In PDF. applyFRule " + index);
					throw new PDFFormatException("Rule.applyFRule: ", PPPData.ERR_PDF_INVALID_FRULE);
				}

				if (index < idx) {
					cap = rhs.substring(0, idx).trim();
					feat = rhs.substring(idx + 1).trim();

				} else {

					feat = rhs.substring(0, idx).trim();
					cap = rhs.substring(idx + 1).trim();
				}

				// The first and last characters are stripped without checking, so both sides must
				// be wrapped in exactly one bracket pair.
				String key = feat.substring(1, feat.length() - 1).trim();
				FeatureInfo featInfo = (FeatureInfo) this.featInfo.get(key);

				// An absent threshold feature returns null, so applyRules skips this rule's
				// capacity rules.
				if (featInfo == null) {
					DebugManager.debug("SU", "In PDF. applyFRule " + featInfo);
					return null;
				} else {

					int cp = Integer.parseInt(cap.substring(1, cap.length() - 1).trim());

					if (featInfo.getCapacity() >= cp) {
						create = true;
						override.addElement(key);
					}
				}
			} else {
				/*
				 * The general format for an OR, AND is a single RHS.
				 * This may cause problems in cases where there is:
				 * one:two=one:two:three
				 */

				int o = rhs.indexOf("{");

				if (o != -1) {
					DebugManager.debug("SU", "In PDF. applyFRule " + o);
					throw new PDFFormatException("Rule.applyFRule: " + lhs + op + rhs, PPPData.ERR_PDF_INVALID_FRULE);
				}

				// Exactly one '[' means a single operand. Anything else goes through postfix
				// evaluation, where '+' (AND) binds tighter than '.' (OR).
				if (getCount(rhs, '[') != 1) {

					StringBuffer post;
					String obj = null;
					//+=AND
					//.=OR
					//priority allows for inclusion of new logical operators
					Hashtable p = new Hashtable();
					// '#' at priority 0 is the end marker and the stack bottom. Any operator
					// appearing in the RHS needs an entry here, or the priority lookup in
					// convertInfixToPostfix throws NullPointerException.
					p.put(".", new Integer(1));
					p.put("+", new Integer(2));
					p.put("#", new Integer(0));

					StringBuffer tmp = new StringBuffer(rhs);
					post = convertInfixToPostfix(tmp, p);
					DebugManager.debug("SU", "In Rule.applyFRule postfix: " + post);
					impStack.removeAllElements();

					Stack sF = new Stack();

					/* Now apply the operators to the RHS tokens
					 * the first two tokens on the stack are operands
					 * the third token on the stack is the operator
					 */
					while (post.length() > 0) {

						obj = getNextToken(post);

						// Operands are the only tokens longer than one character.
						if (obj.length() > 1) {
							impStack.push(obj);

						} else
							if (obj.equals("+")) {
								// When both features are present, AND leaves rhs1 on the stack as
								// its result and queues both keys in sF. When either is missing,
								// that side is pushed and create becomes false.
								String rhs1 = (String) impStack.pop();
								String lhs1 = (String) impStack.pop();

								DebugManager.debug("SU", "In Rule.applyFRule op: " + obj);
								DebugManager.debug("SU", "In Rule.applyFRule lval=" + lhs1 + " rval=" + rhs1);
								String s = lhs1.substring(1, lhs1.length() - 1).trim();
								FeatureInfo featInfo = (FeatureInfo) this.featInfo.get(s);

								if (featInfo == null) {
									create = false;
									impStack.push(lhs1);
									DebugManager.debug("SU", "In Rule.applyFRule create: " + create);

								} else {

									String rKey = rhs1.substring(1, rhs1.length() - 1).trim();
									FeatureInfo fInfo = (FeatureInfo) this.featInfo.get(rKey);

									if (fInfo == null) {
										create = false;
										impStack.push(rhs1);
										DebugManager.debug("SU", "In Rule.applyFRule create: " + create);

									} else {
										create = true;
										impStack.push(rhs1);
										sF.addElement(s);
										sF.addElement(rKey);
										DebugManager.debug("SU", "In Rule.applyFRule create: " + create);
										DebugManager.debug("SU", "In Rule.applyFRule override: " + s + " and " + rKey);
									}
								}
							} else
								if (obj.equals(".")) {
									// Keys queued by '+' move into override only when a later '.'
									// finds create still true. After that they are discarded
									// either way.
									if (create) {
										if (sF.size() > 0) {
											Enumeration e = sF.elements();
											while (e.hasMoreElements()) {
												override.addElement(e.nextElement());
											}
										}
									}

									sF.removeAllElements();
									String rhs1 = (String) impStack.pop();
									String lhs1 = (String) impStack.pop();
									DebugManager.debug("SU", "In Rule.applyFRule op: " + obj);
									DebugManager.debug("SU", "In Rule.applyFRule lval=" + lhs1 + " rval=" + rhs1);

									String s = lhs1.substring(1, lhs1.length() - 1).trim();
									FeatureInfo featinfo = (FeatureInfo) featInfo.get(s);
									/*
									 * Check if the there is a feature LHS in the feature set.
									 */
									if (featinfo != null) {
										create = true;
										impStack.push(lhs1);
										override.addElement(s);
										DebugManager.debug("SU", "In Rule.applyFRule create: " + create);
										DebugManager.debug("SU", "In Rule.applyFRule override: " + s);

										if (op.equals("<=") || op.equals("<")) {
											/*
											 * Check if the there is a feature RHS in the feature set.
											 */
											String lval = rhs1.substring(1, rhs1.length() - 1).trim();
											FeatureInfo fInfoLval = (FeatureInfo) featInfo.get(lval);

											if (fInfoLval != null) {
												override.addElement(lval);
												DebugManager.debug("SU", "In Rule.applyFRule create: " + create);
												DebugManager.debug("SU", "In Rule.applyFRule override: " + lval);
											}
										}

									} else {
										/*
										 * Check if the there is a feature RHS in the feature set
										 */
										String rval = rhs1.substring(1, rhs1.length() - 1).trim();
										FeatureInfo fInforvalInfo = (FeatureInfo) featInfo.get(rval);

										if (fInforvalInfo != null) {
											create = true;
											impStack.push(rhs1);
											override.addElement(rval);
											DebugManager.debug("SU", "In Rule.applyFRule create: " + create);
											DebugManager.debug("SU", "In Rule.applyFRule override: " + rval);
										} else {
											create = false;
											impStack.push(lhs1);
											DebugManager.debug("SU", "In Rule.applyFRule create: " + create);
										}
									}
								}
					}
				} else {
					/*
					 * Should look like either:
					 *		one=[1]
					 *		one==>[1]
					 *		one<[1]
					 */
					String str = rhs.substring(1, rhs.length() - 1).trim();
					// rhs is taken to be exactly "[key]"; the first and last characters are
					// stripped.
					FeatureInfo fi = (FeatureInfo) featInfo.get(str);

					if (fi == null) {
						create = false;
					} else {
						create = true;
						override.addElement(str);
					}
				} //end of else

			} //end of first else
			//end of else for check of "contribute:^"

			if (create) {

				// The LHS is the feature the rule grants. An absent LHS is created only for "="
				// and "<="; for "<" bln stays false and null is returned.
				String leftSide = lhs.substring(1, lhs.length() - 1).trim();
				FeatureInfo fi = null;
				fi = (FeatureInfo) featInfo.get(leftSide);

				if (fi == null && (op.equals("=") || op.equals("<="))) {
					/*
					 * This is a new feature implied by an inference rule
					 */
					FeatureInfo fInfo = null;
					int featureID = -1;
					Feature feat = null;
					String ver;
					//This is the lhs of the rule which is complete
					StringTokenizer stk1 = new StringTokenizer(leftSide, ":");
					//Create FeatureID and convert to int
					featureID = Integer.parseInt(stk1.nextToken());

					//Version
					ver = stk1.nextToken();
					//Get feature from the SM
					feat = sm.getFeature(featureID, ver);
					// leftSide must be "id:version" with an integer id, otherwise the
					// NumberFormatException becomes 508 below. The new entry takes the SM's
					// description and version and capacity -1.
					fInfo = new FeatureInfo(featureID, feat.getDesc(), -1, 1, feat.getVersion());
					this.featInfo.put(leftSide, fInfo);
					//create a new feature for this inference rule
					bln = true;
					DebugManager.debug("SU", "In Rule.applyFRule LHS null - bln = true");

				} else
					if (fi != null) {
						DebugManager.debug("SU", "In Rule.applyFRule LHS not null - bln = true");
						bln = true;
					}

				if (bln) {

					// Removing every copy of the LHS key keeps applyRules from deleting the
					// feature this rule grants.
					while (override.remove(leftSide))
						continue;
				}
			}

		} //end of try block
		catch (NumberFormatException e) {
			DebugManager.debug("SU", "In PDF. applyFRule " + e.toString());
			// Failed parses of thresholds or LHS ids surface as format error 508.
			throw new PDFFormatException("Rule.applyFRule: " + lhs + op + rhs, PPPData.ERR_PDF_INVALID_FRULE);
		}

		// Returning override depends on _DEBUG as well as on bln. With _DEBUG false this method
		// always returns null, so applyRules would apply no capacity rules and remove no
		// overridden features.
		if (_DEBUG) {
			if (bln) {
				DebugManager.debug("SU", "In Rule.applyFRule returning override");
				Enumeration e = override.elements();
				while (e.hasMoreElements())
					DebugManager.debug("SU", "\tOverride " + (String) e.nextElement());
				DebugManager.debug("SU", "End PDF.applyFRule ");
				return override;

			}
		}
		DebugManager.debug("SU", "In Rule.applyFRule returning null");

		return null;
	}

	/**
	 * This method converts an infix expression to postfix.
	 * @param infix The infix expression
	 * @param priorities The operator priorities stored in a Hashtable
	 * @return The postfix expression
	 */

	private StringBuffer convertInfixToPostfix(StringBuffer infix, Hashtable priorities)
					throws PDFFormatException {
		DebugManager.debug("SU", "In PDF.convertInfixToPostfix ");
		StringBuffer post = new StringBuffer();
		String obj;
		// opPriority 5 is above every operator, so whatever token follows an operand pops it.
		// Operators of equal priority pop each other, which gives left-to-right order.
		// "{2}-{3}+{2}" becomes "{2}{3}-{2}+" and evaluates to 1.
		int tp, sp, unary, nOperand = 0, opPriority = 5;
		String tPop;

		post.setLength(0);
		// This clears the shared impStack, so callers must not keep values on it across the call.
		impStack.removeAllElements();
		impStack.push("#");
		if (_DEBUG) {
			DebugManager.debug("SU", "Inside convertInfixToPostfix string:" + infix.toString() + "%%");
		}
		//The infix StringBuffer is modified: "#" marks its end.
		infix.append("#");
		if (_DEBUG) {
			DebugManager.debug("SU", "Inside convertInfixToPostfix string:" + infix.toString() + "%%");
		}
		obj = getNextToken(infix);
		sp = 0;
		unary = 0;	

		while (!obj.equals("#")) {

			if (obj.length() > 1) {
				tp = opPriority; //is a token
			} else
				tp = ((Integer) priorities.get(obj)).intValue();

			tPop = (String) impStack.peek(); //looks at the top item of the impStack

			if (tPop.length() > 1) {
				sp = opPriority;

			} else
				sp = ((Integer) priorities.get(tPop)).intValue();

			/*
			 * This while loop pops item off the impStack until the priority of the object
			 * just read is greater than the priority of the item popped off of the impStack.
			 */

			while (tp <= sp) {

				String operator = (String) impStack.pop(); //pops an item from the impStack
				post.append(operator);

				if (operator.length() > 1) {
					unary =  1;
				} else
					if (!operator.equals("#"))
						unary =  -1;

				// nOperand counts the values the output would leave: +1 per operand, -1 per
				// operator. Going below 1 means an operator lacks a left operand, as in "+{2}" or
				// "{2}++{3}".
				nOperand += unary;

				if (nOperand < 1) {
					DebugManager.debug("SU", "In PDF.convertInfixToPostfix " + nOperand);
					throw new PDFFormatException("Rule.convertInfixToPostfix", PPPData.ERR_PDF_INVALID_FRULE);
				}

				tPop = (String) impStack.peek();

				if (tPop.length() > 1) {
					sp = opPriority;

				} else
					sp = ((Integer) priorities.get(tPop)).intValue();

			} //end of while

			//pushes the token onto the impStack.
			impStack.push(obj);
			obj = getNextToken(infix);
		} //end of while, there are no more items to be read.

		while (!((String) impStack.peek()).equals("#")) {

			String operator = (String) impStack.pop(); //pops an item from the impStack
			post.append(operator);

			if (operator.length() > 1) {
				unary =  1;
			} else
				if (!operator.equals("#"))
					unary =  -1;

			nOperand += unary;

			/*
			 * nOperand should never be less than 1.
			 */

			if (nOperand < 1) {
				DebugManager.debug("SU", "In PDF.convertInfixToPostfix " + nOperand);
				throw new PDFFormatException("Rule.convertInfixToPostfix", PPPData.ERR_PDF_INVALID_FRULE);
			}
		}
		//The last item on the impStack is "#".
		if (nOperand < 1) {
			DebugManager.debug("SU", "In PDF.convertInfixToPostfix " + nOperand);
			throw new PDFFormatException("Rule.convertInfixToPostfix", PPPData.ERR_PDF_INVALID_FRULE);
		}
		DebugManager.debug("SU", "End PDF.convertInfixToPostfix ");
		return (post);
	} //end of convertInfixToPostfix

	/**
	 * This method returns the next token from rhs.
	 * The rhs is passed in as a stringbuffer and returns the token, reduced the rhs by that token.
	 * Syntax assumes: 1.single character operators such as +, ., #, -, *, / and |
	 * 2.operands enclosed in [] or {} such as [2:1] or {0}
	 */
	private String getNextToken(StringBuffer rhs) {
		DebugManager.debug("SU", "In PDF.getNextToken ");
		boolean bln = false;
		int index = 0;
		String result = PPPData.STR_NULL;
		int tmp1 = -1;
		String str = " ";
		char ch = str.charAt(0);

		// Unlisted characters such as spaces, or a letter before '{', are skipped and deleted
		// along with the token. A buffer holding only unlisted characters runs past its end and
		// throws StringIndexOutOfBoundsException.
		while (!bln) {
			char token = rhs.charAt(index);

			if (token == "{".charAt(0)) {
				// A bracketed operand ends at the first closing bracket in the buffer, so operands
				// cannot nest.
				tmp1 = rhs.toString().indexOf("}");
				result = rhs.substring(index, tmp1 + 1);
				rhs.delete(0, tmp1 + 1);

				break;

			} else
				if (token == "[".charAt(0)) {
					tmp1 = rhs.toString().indexOf("]");
					result = rhs.substring(index, tmp1 + 1);
					rhs.delete(0, tmp1 + 1);

					break;

				} else
					if (token == "+".charAt(0)) {
						result = rhs.substring(index, index + 1);
						rhs.delete(0, index + 1);
						break;

					} else
						if (token == ".".charAt(0)) {
							result = rhs.substring(index, index + 1);
							rhs.delete(0, index + 1);
							break;

						} else
							if (token == "#".charAt(0)) {
								result = rhs.substring(index, index + 1);
								rhs.delete(0, index + 1);
								break;

							} else
								if (token == "+".charAt(0)) {
									result = rhs.substring(index, index + 1);
									rhs.delete(0, index + 1);
									break;

								} else
									if (token == "-".charAt(0)) {
										result = rhs.substring(index, index + 1);
										rhs.delete(0, index + 1);
										break;

									} else
										if (token == "*".charAt(0)) {
											result = rhs.substring(index, index + 1);
											rhs.delete(0, index + 1);
											break;

										} else
											if (token == "/".charAt(0)) {
												result = rhs.substring(index, index + 1);
												rhs.delete(0, index + 1);
												break;

											} else
												if (token == "|".charAt(0)) {
													result = rhs.substring(index, index + 1);
													rhs.delete(0, index + 1);
													break;
												}

			index++;
		}

		if (_DEBUG) {
			DebugManager.debug("SU", "Inside getNextToken return string:" + result + "%%");
		}
		DebugManager.debug("SU", "End PDF.getNextToken ");
		return result;
	}

	/**
	 * applyCapRule first validates the capacity rule.  It then calls applyCRule to apply the rule.
	 * @param rule A String representing a capacity rule.
	 */
	public void applyCapRule(String rule) throws PDFFormatException {
		impStack.removeAllElements();
		StringTokenizer st;

		DebugManager.debug("SU", "In PDF. applyCapRul ");
		/*
		 * The rule NC means there is no capacity rule, so return.
		 */
		if (rule.equals("NC")) {
			DebugManager.debug("SU", "In PDF. applyCapRul ");
			return;
		}

		if (validateCapRule(rule) == false) {
			DebugManager.debug("SU", "In PDF. applyCapRul " + rule);
			throw new PDFFormatException("Rule.applyCapRule: " + rule, PPPData.ERR_PDF_INVALID_CRULE);
		}

		rule.indexOf("=");

		// Capacity rules use only '=' and have no '<' forms. The LHS must be a [feature].
		st = new StringTokenizer(rule, "=");
		String obj = st.nextToken().trim();

		if (obj.indexOf("{") != -1) {
			DebugManager.debug("SU", "In PDF. applyCapRul " + rule);
			throw new PDFFormatException("Rule.applyCapRule: " + rule, PPPData.ERR_PDF_INVALID_CRULE);
		}

		applyCRule(obj, st.nextToken().trim());
		DebugManager.debug("SU", "End PDF. applyCapRul ");
	}
	/**
	 * applyCRule implements a capacity rule.
	 * @param lhs The left hand side of the operator
	 * @param rhs The right hand side of the Operator
	 */
	private void applyCRule(String lhs, String rhs) throws PDFFormatException {
		Hashtable p = new Hashtable();
		/*
		 * The priorities are as follows:
		 *	* priority 3
		 *	/ priority 3
		 *  + priority 2
	  	 *  - priority 2
		 *	| priority 1
		 *	# priority 0
		 */
		p.put("*", new Integer(3));
		p.put("/", new Integer(3));
		p.put("+", new Integer(2));
		p.put("-", new Integer(2));
		p.put("|", new Integer(1));
		p.put("#", new Integer(0));

		int lval = -2, rval = -2, rhsCap = -2;
		int lCount = getCount(rhs, "{".charAt(0));
		int bCount = getCount(rhs, "[".charAt(0));
		String rhs1, lhs1, s, ret;
		FeatureInfo featInfo;

		DebugManager.debug("SU", "In PDF.applyCRule ");

		// A lone {n} or [key] sets the capacity directly. Anything else, including a mix of one {
		// } and one [ ], goes through postfix evaluation.
		if ((lCount == 1 && bCount == 0) || (lCount == 0 && bCount == 1)) {
			/*
			 * If the RHS only contains 1 { } or 1 [ ], than a capacity can be set.
			 * OO=C{5}
			 * DO=OO
			 * DO=C{5}
			 */
			DebugManager.debug("SU", "In Rule.convertInfixToPostfix, single entry in RHS");

			if (lCount == 0) {
				/*
				 * This is a [ ] belonging to a feature, so must find the capacity of that feature
				 */
				s = rhs.substring(1, rhs.length() - 1).trim();
				featInfo = (FeatureInfo) this.featInfo.get(s);
				/*
				 * This is an error as a []
				 */
				if (featInfo == null) {
					// A missing single [key] is an error 509, unlike the multi-term path, where it
					// becomes MIN_VALUE.
					DebugManager.debug("SU", "In PDF.applyCRule " + lhs + "=" + rhs + PPPData.ERR_PDF_INVALID_CRULE);
					throw new PDFFormatException("Rule.applyCRule: " + lhs + "=" + rhs, PPPData.ERR_PDF_INVALID_CRULE);

				} else
					rhsCap = featInfo.getCapacity();

			} else {
				/*
				 * Just need to keep the capacity specified between the { }s.
				 */
				rhsCap = Integer.parseInt(rhs.substring(1, rhs.length() - 1).trim());
			}
		} else {

			DebugManager.debug("SU", "In Rule.convertInfixToPostfix, multiple entry in RHS");

			StringBuffer post;
			/*
			 * Convert the RHS of the rule from infix to postfix
			 */
			StringBuffer tmp = new StringBuffer(rhs);
			post = convertInfixToPostfix(tmp, p);
			DebugManager.debug("SU", "In Rule.applyCRule post fix RHS: " + post);

			DebugManager.debug("SU", "Min: " + Integer.MIN_VALUE);

			DebugManager.debug("SU", "Max: " + Integer.MAX_VALUE);

			impStack.removeAllElements();

			/*
			 * Now apply the operators to the RHS tokens
			 * the first two tokens on the stack (impStack) are operands
			 * the third token on the stack is the operator
			 */
			while (post.length() > 0) {

				s = getNextToken(post);

				if (s.length() > 1) {
					/*
					 * If the rule contains a feature, that
					 * is not a {} will have to be evaluated
					 */
					if (s.indexOf("{") == -1) {
						ret = "";
						s = s.substring(1, s.length() - 1).trim();
						featInfo = (FeatureInfo) this.featInfo.get(s);

						if (featInfo == null) {
							/*
							 * The feature is not present, therefore
							 * assume the capacity of the feature is -maxint.
							 */
							ret = "{" + Integer.MIN_VALUE + "}";
						} else
							ret = "{" + featInfo.getCapacity() + "}";

						impStack.push(ret);

					} else
						/*
						 * This is a { } integer value.
						 */
						impStack.push(s);

				} else {
					/*
					 * pop off the last two capacity values
					 * and convert back to int.
					 */

					rhs1 = (String) impStack.pop();
					lhs1 = (String) impStack.pop();

					// Stack entries are "{n}" text, so each operator parses its operands again.
					lval = Integer.parseInt(lhs1.substring(1, lhs1.length() - 1).trim());

					rval = Integer.parseInt(rhs1.substring(1, rhs1.length() - 1).trim());
					DebugManager.debug("SU", "In Rule.applyCRule op=" + s);

					DebugManager.debug("SU", "In Rule.applyCRule lval=" + lval + " rval=" + rval);

					if (s.equals("+")) {
						/*
						 * handles addition when
						 * either is minimum - return minimum value
						 * either is maximum - return maximum value
						 * otherwise - return the sum
						 */
						if (lval == Integer.MIN_VALUE || rval == Integer.MIN_VALUE) {
							rhsCap = Integer.MIN_VALUE;

						} else {
							if (lval == Integer.MAX_VALUE || rval == Integer.MAX_VALUE) {
								rhsCap = Integer.MAX_VALUE;

							} else {
								rhsCap = lval + rval;
							}
						}
						DebugManager.debug("SU", "In Rule.applyCRule cap: " + rhsCap);
					} else
						if (s.equals("-")) {
							/*
							 * handles subtraction when
							 * either is minimum - return minimum value
							 * either is maximum - return maximum value
							 * otherwise - return the difference
							 */
							if (lval == Integer.MIN_VALUE || rval == Integer.MIN_VALUE) {
								rhsCap = Integer.MIN_VALUE;

							} else {
								if (lval == Integer.MAX_VALUE || rval == Integer.MAX_VALUE) {
									rhsCap = Integer.MAX_VALUE;

								} else {
									rhsCap = lval - rval;
								}
							}

							DebugManager.debug("SU", "In Rule.applyCRule cap: " + rhsCap);
						} else
							if (s.equals("*")) {

								/*
								 * handles multiplication when
								 * either is minimum - return minimum value
								 * either is maximum - return maximum value
								 * otherwise - return the product
								 * Multiplying negative numbers is currently not allowed.
								 */
								if (lval == Integer.MIN_VALUE || rval == Integer.MIN_VALUE) {
									rhsCap = Integer.MIN_VALUE;

								} else {

									if (lval == Integer.MAX_VALUE || rval == Integer.MAX_VALUE) {
										rhsCap = Integer.MAX_VALUE;

									} else {

										if (lval >= 0 && rval >= 0) {
											rhsCap = lval * rval;
										} else {
											rhsCap = Integer.MIN_VALUE;
										}
									}
								}
								DebugManager.debug("SU", "In Rule.applyCRule cap: " + rhsCap);
							} else
								if (s.equals("/")) {
									/*
									 * handles division when
									 * either is minimum - return minimum value
									 * either is maximum - return maximum value
									 * otherwise - return the quotient
									 * Dividing negative numbers is currently not allowed.
									 * A divide by 0 will return the minimum value.
									 */

									if (lval == Integer.MIN_VALUE || rval == Integer.MIN_VALUE) {
										rhsCap = Integer.MIN_VALUE;

									} else
										if (lval == Integer.MAX_VALUE || rval == Integer.MAX_VALUE) {
											rhsCap = Integer.MAX_VALUE;

										} else {
											if (lval < 0 || rval < 0)
												rhsCap = Integer.MIN_VALUE;
											else
												if (rval == 0)
													rhsCap = Integer.MIN_VALUE;
												else
													rhsCap = lval / rval;
										}

									DebugManager.debug("SU", "In Rule.applyCRule cap: " + rhsCap);
								} else
									if (s.equals("|")) {
										/*
										 * The | is max. Just returns the value of the largest integer.
										 */
										if (lval == Integer.MAX_VALUE || rval == Integer.MAX_VALUE) {
											rhsCap = Integer.MAX_VALUE;

										} else {
											if (lval > rval)
												rhsCap = lval;
											else
												rhsCap = rval;
										}
										DebugManager.debug("SU", "In Rule.applyCRule cap: " + rhsCap);
									}
					ret = "{" + rhsCap + "}";
					impStack.push(ret);
				}
			} //end of while
		} //end of else  for evaluating multiple entry RHS.

		// The LHS feature must already be in the table, because fInfo is used below without a null
		// check.
		s = lhs.substring(1, lhs.length() - 1).trim(); // strip the [ ] from the LHS
		FeatureInfo fInfo = null;
		fInfo = (FeatureInfo) this.featInfo.get(s);

		// In a multi-term RHS a missing feature becomes Integer.MIN_VALUE, and +, -, * and / keep
		// MIN_VALUE even against MAX_VALUE. Such a rule therefore fails here with 510 unless a '|'
		// discards that term.
		if (rhsCap < 0) {
			/*
			 * Capacities must not be negative.
			 */
			DebugManager.debug("SU", "In PDF.applyCRule " + lhs + "=" + rhs + PPPData.ERR_PDF_INVALID_CRULE_DATA);
			throw new PDFFormatException("Rule.applyCRule: " + lhs + "=" + rhs, PPPData.ERR_PDF_INVALID_CRULE_DATA);
		}
		DebugManager.debug("SU", "In Rule.applyCRule cap: " + rhsCap);
		// The capacity is written into the FeatureInfo held in the table, and put stores it again
		// under the same key.
		fInfo.setCapacity(rhsCap);
		this.featInfo.put(s, fInfo);
		DebugManager.debug("SU", "End PDF.applyCRule ");
	}
	/**
	 * validateCapRule determines if the Capacity rule is syntactically correct.
	 * @param rule A string containing a capacity rule.
	 */
	protected boolean validateCapRule(String rule) {
		String tmp;
		int left, right, colon, index = -1;
		DebugManager.debug("SU", "In PDF.validateCapRule ");
		// Exactly one '=' is required.
		if ((index = rule.indexOf("=")) != -1) {
			if (index != rule.lastIndexOf("=")) {
				DebugManager.debug("SU", "In PDF.validateCapRule " + index);
				return false;
			}

		} else {
			DebugManager.debug("SU", "In PDF.validateCapRule " + index);
			return false;
		}

		tmp = rule.substring(index + 1);

		if (tmp.equals("")) {
			DebugManager.debug("SU", "In PDF.validateCapRule " + tmp);
			return false;
		}
		//counts the number of opening brackets or '['
		left = getCount(tmp, '['); // '[' character

		//counts the number of closing brackets or ']'
		right = getCount(tmp, ']'); // ']' character

		//counts the number of colons or ':'
		colon = getCount(tmp, ':'); // ':' character

		/*
		 * Check that the number of opening brackets is equal to the number of closing brackets
		 * and to the number of colons.
		 */

		if ((left != right) || (left != colon)) {
			DebugManager.debug("SU", "In PDF.validateCapRule " + left);
			return false;
		}

		if ((left = getCount(tmp, '{')) != getCount(tmp, '}')) {
			DebugManager.debug("SU", "In PDF.validateCapRule " + left);
			return false;
		}
		DebugManager.debug("SU", "End PDF.validateCapRule ");
		return true;
	}

	/**
	 * Exercises applyCRule on feature "1:1". In the last expression "[2:2]" is absent and "/{0}"
	 * yields MIN_VALUE, so those terms count as MIN_VALUE.
	 */
	public static void main(String[] args) {
		DebugManager.debug("SU", "In PDF.main ");
		try {
			Rule r = null;
			Vector v = new Vector();

			FeatureInfo fInfo1 = new FeatureInfo(1, "One", -1, 1, "1.0");
			v.addElement(fInfo1);
			r = new Rule(v);
			DebugManager.debug("SU", "\n\tCalling applyCRule: {2}-{3}+{2}");
			r.applyCRule("[1:1]", "{2}-{3}+{2}");

			DebugManager.debug("SU", "\n\tCalling applyCRule: {2000}/{1000}*{2}-{4}+{5}/{3}*{100}/{10}");
			r.applyCRule("[1:1]", "{2000}/{1000}*{2}-{4}+{5}/{3}*{100}/{10}");

			DebugManager.debug("SU", "\n\tCalling applyCRule: {2}*{3}-{3}*{2}/{3}");
			r.applyCRule("[1:1]", "{2}*{3}-{3}*{2}/{3}");

			DebugManager.debug("SU", "\n\tCalling applyCRule: {2}*{3}-{3}*{2}/{3}");
			r.applyCRule("[1:1]", "{2}-{3}-{3}-{2}+{3}*{2}");

			DebugManager.debug("SU", "\n\tCalling applyCRule:{21}/{7} * {45} | {99}-{100}+[2:2]*{1}/{2} | {100} - {200}*{10}/{0} + {90}*{34} | {1000} | {" + Integer.MAX_VALUE + "} * {10} / {20000} - {546} + {902}");
			r.applyCRule("[1:1]", "{21}/{7} * {45} | {99}-{100}+[2:2]*{1}/{2} | {100} - {200}*{10}/{0} + {90}*{34} | {1000} | {" + Integer.MAX_VALUE + "} * {10} / {20000} - {546} + {902}");

		} catch (PDFException e) {
			DebugManager.debug("SU", "In PDF.main " + e.toString());
			DebugManager.debug("SU", "Err: " + e.getExceptionMessage());
			e.printStackTrace();
		}

	}
}
