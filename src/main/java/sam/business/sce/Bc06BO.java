package sam.business.sce;

import java.sql.Time;
import java.util.Date;

import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc06DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.vo.cadastro.Aa30;
import sam.vo.sce.Bc06;

/**
 * Business Object da tabela BC06. <br>
 */
public class Bc06BO extends ProcessoMultitec {

    /**
	 * 
	 * Grava a etiqueta passada como parâmetro.
	 * 
	 * @param etiqueta
	 * @param numero
	 * @param dv
	 * @param item
	 * @param lote
	 * @param serie
	 * @param qtd
	 * @param numDoc
	 * @param emisDoc
	 * @param ab15
	 * @param ab80id
	 * @param dtFabric
	 * @param dtValid
	 * @param emissao
	 * @param emissaoHora
	 * @param reimpressao
	 * @param reimpressaoHora
	 * @param usuario
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void gravarEtiqueta(Bc06 etiqueta, String numero, Integer dv, 
							   Long item, String lote, String serie, 
							   Decimal qtd, Integer numDoc, Date emisDoc, 
							   Long ab15, Long ab80id, Date dtFabric, Date dtValid, 
							   Date emissao, Time emissaoHora, Date reimpressao, Time reimpressaoHora,
							   Aa30 usuario) throws Exception, ValidacaoException {
		Transaction trans = null;
		try {
			Bc06DAO bc06Dao = RootDAO.factory.getBc06DAO(); 
			Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
			Ab15DAO ab15Dao = RootDAO.factory.getAb15DAO();
			Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();
            
			trans = super.openTransaction();
            trans.beginTransaction();

    		// A null label is rejected after the transaction opens; the catch block still rolls
    		// back and closes it.
    		if(etiqueta==null) throw new ValidacaoException("Etiqueta não gravada.");
    		etiqueta.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(etiqueta.getNomeEmpCentralizadora()));
    		etiqueta.setBc06num(numero);
    		etiqueta.setBc06dv(dv);
			// The item is always loaded by id. Document type and entity are set only when their
			// ids are given, and are cleared to null otherwise.
			etiqueta.setAb50(ab50Dao.load(item));
			etiqueta.setBc06lote(lote);
			etiqueta.setBc06serie(serie);
			etiqueta.setBc06qt(qtd);
			etiqueta.setBc06numdoc(numDoc);
			etiqueta.setBc06emisdoc(emisDoc);
    		etiqueta.setBc06dtfabric(dtFabric);
    		etiqueta.setBc06dtvalid(dtValid);
    		etiqueta.setAb15(ab15!=null?ab15Dao.load(ab15):null);
    		etiqueta.setAb80(ab80id!=null?ab80Dao.load(ab80id):null);
			// bc06sam is always set to 1 on every write, whether the label is new or already
			// exists.
			etiqueta.setBc06sam(1);
			etiqueta.setBc06emissao(emissao);
			etiqueta.setBc06emissaohora(emissaoHora);
			etiqueta.setBc06reimpressao(reimpressao);
			etiqueta.setBc06reimpressaohora(reimpressaoHora);
			etiqueta.setAa30(usuario);

            // The label object passed in is saved as it is, so callers can send a new label or an
            // existing one to update.
            bc06Dao.saveOrUpdate(etiqueta);
            RootDAO.commit(trans);
        } catch (Exception e) {
            RootDAO.rollback(trans);
            throw e;
        } finally {
            RootDAO.closeSession(trans);
        }
    }

}
