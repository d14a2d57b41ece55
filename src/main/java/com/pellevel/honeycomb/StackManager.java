/*
 * Keeps one lazily created instance whose constructor fills five static ActivityStack fields: one
 * for each type from 1 to 4, plus a default. getStack and getInstance both create the instance on
 * first use, so the stacks exist before either one returns. getCurrentStack looks up currentType,
 * which starts at 0 and so yields the default stack. setState stores one byte array for each type
 * from 1 to 4 and ignores any other type.
 */
package com.pellevel.honeycomb;

public class StackManager {

	private static ActivityStack stackOne;
	private static ActivityStack stackTwo;
	private static ActivityStack stackThree;
	private static ActivityStack stackFour;
	private static ActivityStack defaultStack;
	private static StackManager instance;
	private static byte[] stateOne;
	private static byte[] stateTwo;
	private static byte[] stateThree;
	private static byte[] stateFour;
	private static int currentType = 0;

	private StackManager() {
		defaultStack = new ActivityStack();
		stackOne = new ActivityStack();
		stackTwo = new ActivityStack();
		stackThree = new ActivityStack();
		stackFour = new ActivityStack();
	}

	/**
	 * Any type outside 1 to 4, such as 0 or -1, maps to the default stack.
	 */
	public static ActivityStack getStack(int type) {
		if (instance == null) {
			instance = new StackManager();
		}
		ActivityStack result = null;
		switch (type) {
		case 1:
			result = stackOne;
			break;
		case 2:
			result = stackTwo;
			break;
		case 3:
			result = stackThree;
			break;
		case 4:
			result = stackFour;
			break;
		default:
			result = defaultStack;
			break;
		}

		return result;
	}

	public static StackManager getInstance() {
		if (instance == null) {
			instance = new StackManager();
		}
		return instance;
	}

	/**
	 * get the current stack
	 */
	public static ActivityStack getCurrentStack() {
		if (currentType != 0 && currentType != -1) {
			return getStack(currentType);
		} else {
			return getStack(currentType);
		}
	}

	/**
	 * Set the saved state for the given stack type.
	 */
	public void setState(byte[] state, int type) {
		if (type != 0 && type != -1) {
			switch (type) {
			case 1:
				stateOne = state;
				break;
			case 2:
				stateTwo = state;
				break;
			case 3:
				stateThree = state;
				break;
			case 4:
				stateFour = state;
				break;
			default:
				break;
			}
		}
	}
}
