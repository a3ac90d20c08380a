/*
 * Treats null, or a lazy entity whose getValorId is null, as an absent entity.
 */
package sam.types;

public class EntidadeXML {
    public static boolean isEntidadeNull(EntidadeMultitec entidadeMultitec){
        if(entidadeMultitec == null){
            return true;
        }
        if(entidadeMultitec.isLazy() && entidadeMultitec.getValorId() == null){
            return true;
        }
        return false;
    }
}
