/*
 * Tracks seven tutorial steps in steps, where 0 means a step has not been shown yet. setStep
 * writes any value in memory but saves to Main.dataStore only the value 2, under a key for that
 * step. isStepOpen reports whether a step's hint may still appear. Steps 5 and 6 also require the
 * step before them to be at 2.
 */
package com.a.a.screen;

import com.zalbenia.star2015.push.Main;

public final class NoviciateProgress {
	public final void setStep(int stepNum, int value) {
        // Any index outside 0..6 throws ArrayIndexOutOfBoundsException before anything is saved.
        steps[stepNum] = value;
        // Values other than 2, such as the 1 that GameScreen sets when a hint is shown, stay in
        // memory only.
        if (value == 2) {
        	switch(stepNum) {
        	case 0:
        		Main.dataStore.saveInt("noviciate_type_choosePlayer", steps[0]);
        		break;
        	case 1:
        		Main.dataStore.saveInt("noviciate_type_chooseLevel", steps[1]);
        		break;
        	case 2:
        		Main.dataStore.saveInt("noviciate_type_boom", steps[2]);
        		break;
        	case 3:
        		Main.dataStore.saveInt("noviciate_type_shield", steps[3]);
        		break;
        	case 4:
        		Main.dataStore.saveInt("noviciate_type_slide", steps[4]);
        		break;
        	case 5:
        		Main.dataStore.saveInt("noviciate_type_strengthen1", steps[5]);
        		break;
        	case 6:
        		Main.dataStore.saveInt("noviciate_type_strengthen2", steps[6]);
        		break;
        	}
        }
    }

    public final boolean isStepOpen(int stepNum) {
        // Steps 0 to 4 are open exactly while their value is 0. Unknown indexes report closed.
        boolean flag = true;
        switch (stepNum) {
	        case 0:
	            if (steps[0] != 0) {
	                flag = false;
	                break;
	            }
	            break;
	
	        case 1:
	            if (steps[1] != 0) {
	                flag = false;
	                break;
	            }
	            break;
	
	        case 2:
	            if (steps[2] != 0) {
	                flag = false;
	                break;
	            }
	            break;
	
	        case 3:
	            if (steps[3] != 0) {
	                flag = false;
	                break;
	            }
	            break;
	
	        case 4:
	            if (steps[4] != 0) {
	                flag = false;
	                break;
	            }
	            break;
	
	        // The strengthen steps open only after the step before them is done
	        case 5:
	            // For example, with steps[2] at 1, step 5 stays closed even though steps[5] is 0,
	            // and it opens only when steps[2] becomes 2.
	            if (steps[2] != 2 || steps[5] != 0)
	                flag = false;
	            break;
	
	        case 6:
	            if (steps[5] != 2 || steps[6] != 0)
	                flag = false;
	            break;
	
	        default:
	            flag = false;
	            break;
	        }
        return flag;
    }

    /**
     * Zero-filled by the constructor, so steps 0 to 4 start open and steps 5 and 6 start closed.
     */
    public int[] steps;
    
    public NoviciateProgress() {
        steps = new int[7];
    }
}
