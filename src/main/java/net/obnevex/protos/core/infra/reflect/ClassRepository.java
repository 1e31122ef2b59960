/*
 * Interns one ClassInfo per Class and chooses the most specific MethodInfo for a name and a list
 * of argument classes. selectMethod keeps the candidates that accept the arguments, then looks for
 * one that strictly beats every other candidate in pairwise compareSpecialization calls. It
 * returns that candidate if found, otherwise an empty result, so ties never pick an arbitrary
 * method. Pairwise results are cached for the duration of one selection.
 */
package net.obnevex.protos.core.infra.reflect;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.obnevex.nuts.util.NOptional;

public class ClassRepository {
    /**
     * Only forClass writes here, so every key is a Class.
     */
    private final Map<Type,ClassInfo> repo = new HashMap<>();

    public ClassInfo forClass(Class cls){
        // computeIfAbsent hands back the stored instance on later calls, so each class maps to
        // exactly one ClassInfo in this repository.
        return repo.computeIfAbsent(cls, c -> new ClassInfo(cls, this));
    }

    public NOptional<MethodInfo> selectMethod(MethodInfo[] available, String name, Class[] paramTypes) {
        // A null name matches any name; null entries in paramTypes stand for arguments of unknown
        // class and are left to acceptParams.
        available = Arrays.stream(available)
                .filter(x -> name==null|| x.getName().equals(name))
                .filter(x -> x.acceptParams(paramTypes))
                .toArray(MethodInfo[]::new);
        if (available.length == 0) {
            return NOptional.ofEmpty();
        }
        if (available.length == 1) {
            return NOptional.of(available[0]);
        }
        // cache[i][j] holds the result of comparing candidate i (as first) with candidate j;
        // isBetterThanOthers reads the mirrored cell before computing, so most pairs are compared
        // once.
        SpecializationResult[][] cache=new SpecializationResult[available.length][available.length];
        // Example: foo(Object) at 0 and foo(String) at 1 with argument String; 0 loses to 1
        // (SECOND), while 1 beats 0 (FIRST), so foo(String) is returned.
        for (int i = 0; i < available.length; i++) {
            if (isBetterThanOthers(i, available, paramTypes, cache)) {
                return NOptional.of(available[i]);
            }
        }
        return NOptional.ofEmpty();
    }

    private boolean isBetterThanOthers(int i, MethodInfo[] available, Class[] paramTypes, SpecializationResult[][] cache) {
        for (int j = 0; j < available.length; j++) {
            if (i != j) {
                SpecializationResult result;
                if (cache[i][j] != null) {
                    result = cache[i][j];
                } else  if (cache[j][i] != null) {
                    // A stored j-versus-i result is reused with FIRST and SECOND swapped;
                    // AMBIGUOUS and NONE are symmetric.
                    switch (cache[j][i]) {
                        case FIRST: result= SpecializationResult.SECOND; break; // swap results
                        case SECOND: result= SpecializationResult.FIRST; break;
                        case NONE: result= SpecializationResult.NONE; break;
                        case AMBIGUOUS: result= SpecializationResult.AMBIGUOUS; break;
                        default:result=null; //never reached !
                    }
                }else {
                    cache[i][j] = result = compareSpecialization(available[i], available[j], paramTypes);
                }
                // Only a strict win against every other candidate counts; a single AMBIGUOUS
                // disqualifies i.
                if (result != SpecializationResult.FIRST) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The first method to accept the arguments wins if the other does not; if both accept, fixed
     * arity beats var-arg, then fewer declared parameters wins, then parameter types are compared
     * position by position.
     */
    public SpecializationResult compareSpecialization(MethodInfo a, MethodInfo b, Class[] paramTypes) {
        boolean aAccepts = a.acceptParams(paramTypes);
        boolean bAccepts = b.acceptParams(paramTypes);
        if (aAccepts && bAccepts) {
            // The two flags are reused to hold the var-arg status; if exactly one method is
            // var-arg, the other wins.
            aAccepts = a.isVarArg();
            bAccepts = b.isVarArg();
            if (aAccepts && bAccepts) {
                //cont
            } else {
                if (aAccepts) {
                    return SpecializationResult.SECOND;
                }
                if (bAccepts) {
                    return SpecializationResult.FIRST;
                }
            }
            if (a.getParameters().size() < b.getParameters().size()) {
                return SpecializationResult.FIRST;
            }
            if (a.getParameters().size() > b.getParameters().size()) {
                return SpecializationResult.SECOND;
            }
            // Reaching here with aAccepts true means both methods are var-arg, since a single
            // var-arg method has already returned.
            if (aAccepts) {
                int first = 0;
                int second = 0;
                // The fixed parameters before the var-arg array are compared one by one; a
                // primitive parameter scores when the argument class is itself primitive,
                // otherwise the narrower type scores for its method, and unrelated types score for
                // neither.
                for (int i = 0; i < a.getParameters().size() - 1; i++) {
                    ClassInfo paramA = a.getParameters().get(i).getType();
                    ClassInfo paramB = b.getParameters().get(i).getType();
                    if (!paramA.equals(paramB)) {
                        if (paramA.isPrimitive() && !paramB.isPrimitive() && paramTypes[i] != null && paramTypes[i].isPrimitive()) {
                            first++;
                        } else if (paramB.isPrimitive() && !paramA.isPrimitive() && paramTypes[i] != null && paramTypes[i].isPrimitive()) {
                            second++;
                        } else if (paramA.isAssignableFrom(paramB)) {
                            second++;
                        } else if (paramB.isAssignableFrom(paramA)) {
                            first++;
                        }
                    }
                }
                // Both methods have the same parameter count here, so the same index is valid for
                // b.
                ClassInfo paramA = a.getParameters().get(a.getParameters().size() - 1).getType().getComponentType();
                ClassInfo paramB = b.getParameters().get(a.getParameters().size() - 1).getType().getComponentType();
                if (!paramA.equals(paramB)) {
                    // Each trailing argument adds to the score once; with three trailing arguments
                    // of int against int[] versus Integer[], a primitive component gets first or
                    // second incremented three times.
                    for (int i = a.getParameters().size() - 1; i < paramTypes.length; i++) {
                        if (paramA.isPrimitive() && !paramB.isPrimitive() && paramTypes[i] != null && paramTypes[i].isPrimitive()) {
                            first++;
                        } else if (paramB.isPrimitive() && !paramA.isPrimitive() && paramTypes[i] != null && paramTypes[i].isPrimitive()) {
                            second++;
                        } else if (paramA.isAssignableFrom(paramB)) {
                            second++;
                        } else if (paramB.isAssignableFrom(paramA)) {
                            first++;
                        }
                    }
                }
                // One side wins only if it scored and the other did not; identical signatures give
                // 0 and 0, and mixed wins give AMBIGUOUS.
                if (first > 0 && second == 0) {
                    return SpecializationResult.FIRST;
                } else if (second > 0 && first == 0) {
                    return SpecializationResult.SECOND;
                } else {
                    return SpecializationResult.AMBIGUOUS;
                }
            } else {
                int first = 0;
                int second = 0;
                for (int i = 0; i < a.getParameters().size(); i++) {
                    ClassInfo paramA = a.getParameters().get(i).getType();
                    ClassInfo paramB = b.getParameters().get(i).getType();
                    if (!paramA.equals(paramB)) {
                        if (paramA.isPrimitive() && !paramB.isPrimitive() && paramTypes[i] != null && paramTypes[i].isPrimitive()) {
                            first++;
                        } else if (paramB.isPrimitive() && !paramA.isPrimitive() && paramTypes[i] != null && paramTypes[i].isPrimitive()) {
                            second++;
                        } else if (paramA.isAssignableFrom(paramB)) {
                            second++;
                        } else if (paramB.isAssignableFrom(paramA)) {
                            first++;
                        }
                    }
                }
                if (first > 0 && second == 0) {
                    return SpecializationResult.FIRST;
                } else if (second > 0 && first == 0) {
                    return SpecializationResult.SECOND;
                } else {
                    return SpecializationResult.AMBIGUOUS;
                }
            }

        } else {
            // Exactly one of the two accepts the arguments.
            if (aAccepts) {
                return SpecializationResult.FIRST;
            } else if (bAccepts) {
                return SpecializationResult.SECOND;
            }
        }
        // Neither method accepts the arguments.
        return SpecializationResult.NONE;
    }


}
