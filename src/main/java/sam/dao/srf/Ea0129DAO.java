package sam.dao.srf;

import sam.dao.srf.base.Ea0129DAOBase;

/** 
 * Classe de implementação de acesso a dados de Ea0129.
 */
public class Ea0129DAO extends Ea0129DAOBase {

}
