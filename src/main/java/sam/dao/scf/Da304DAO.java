/*
 * Reads Da304 rows by the document they reference, and sums document values over every Da304 row
 * of one da304contrato. Each method opens its own session, runs a single query and closes the
 * session in finally. Any failure is rethrown as BancoDadosException with a descriptive message.
 */
package sam.dao.scf;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.base.Da304DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.MultiSQLType;
import sam.vo.scf.Da304;

public class Da304DAO extends Da304DAOBase {

    /**
     * Returns the one Da304 whose da304docscf equals idDocumento. findVctoByDocSRF does the same
     * lookup on da304docsrf.
     */
    public Da304 findVctoByDocSCF(Long idDocumento) throws BancoDadosException {
	Session s = null;
	try {
	    s = openSession();
	    Query q = s.createQuery("SELECT * FROM Da304 WHERE da304docscf = :da02id");
	    q.setParametro("da02id", idDocumento);
	    return (Da304) q.getUniqueResult(MultiSQLType.ENTIDADE);
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao selecionar vencimento gerado.", e);
	} finally {
	    RootDAO.closeSession(s);
	}
    }

    public Da304 findVctoByDocSRF(Long idDocumento) throws BancoDadosException {

	Session s = null;
	try {
	    s = openSession();
	    Query q = s.createQuery("SELECT * FROM Da304 WHERE da304docsrf = :ea01id");
	    q.setParametro("ea01id", idDocumento);
	    return (Da304) q.getUniqueResult(MultiSQLType.ENTIDADE);
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao selecionar vencimento gerado.", e);
	} finally {
	    RootDAO.closeSession(s);
	}
    }

    public Decimal findValorFinanceiroByIdContrato(Long idContrato) throws BancoDadosException {
	Session s = null;
	try {
	    s = openSession();
	    Query query = s.createQuery("SELECT SUM(da02valor) FROM Da304 "
		    + "INNER JOIN Da02 ON da304docscf = da02id "
		    + "WHERE da304contrato = :da30id ");
	    query.setParametro("da30id", idContrato);
	    Decimal ret = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
	    // SUM over no matching rows yields SQL NULL. That is mapped to zero, so a contract with no
	    // linked Da02 documents gives 0 instead of null.
	    return ret != null ? ret : new Decimal(0);
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao obter soma de documentos financeiros a partir do id do contrato - Da304.", e);
	} finally {
	    closeSession(s);
	}
    }

    public Decimal findValorDocumentoByIdContrato(Long idContrato, int indice) throws BancoDadosException {
	Session s = null;
	try {
	    s = openSession();
	    // The summed column is chosen by appending indice to ea01vlr, so indice 3 sums ea01vlr3.
	    // Because indice is an int, only digits are ever appended to the SQL text.
	    Query query = s.createQuery("SELECT SUM(ea01vlr" + indice + ") FROM Da304 "
		    + "INNER JOIN Ea01 ON da304docsrf = ea01id "
		    + "WHERE da304contrato = :da30id ");
	    query.setParametro("da30id", idContrato);
	    Decimal ret = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
	    // As above, a NULL sum from zero matching rows becomes 0.
	    return ret != null ? ret : new Decimal(0);
	} catch (Exception e) {
	    throw new BancoDadosException("Erro ao obter soma de documentos a partir do id do contrato - Da304.", e);
	} finally {
	    closeSession(s);
	}
    }

}
