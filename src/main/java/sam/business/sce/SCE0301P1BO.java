/*
 * Builds one Bc101 per row of the MultiMap, attaches each to the given Bc10 movement and saves the
 * movement, all in one transaction. Header values passed as arguments are copied onto every row,
 * while item, unit, formula, lot, series, dates and quantity come from the row itself. Launch
 * numbers are read once before the transaction and advanced per row, so rows are numbered
 * consecutively in row order. A unique-constraint violation is rolled back and reported as a
 * ValidacaoException; any other exception is rolled back and rethrown, and the session is closed
 * in every case.
 */
package sam.business.sce;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc101DAO;
import sam.dao.sce.Bc10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.exception.UniqueConstraintException;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab80;
import sam.vo.sce.Bc10;
import sam.vo.sce.Bc101;

public class SCE0301P1BO extends ProcessoMultitec{

	/**
	 * Método responsável por gravar os itens do movimento
	 * @param <code>bc10</code> - movimento dos itens
	 * @throws <code>ThreadCanceladaException, Exception, ValidacaoException</code>
	 */
	public void gravarItensMovimento(Bc10 bc10, Ab15 ab15Movimento, Integer bc101Num, Date bc101DtEmis, Ab80 ab80Ent,
			Ab59 ab59CodMov1, Ab54 ab54Status1, Ab19 ab19Local1, Ab20 ab20CC1, Ab15 ab15Movimento31,
			Integer bc101Num31, Ab80 ab80Ent31, Ab59 ab59CodMov2, Ab54 ab54Status2, Ab19 ab19Local2,
			Ab20 ab20CC2, Ab59 ab59CodMov3, Ab54 ab54Status3, Ab19 ab19Local3, Ab20 ab20CC3, MultiMap dados)throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction trn = null;
		try{
			Bc101DAO bc101DAO = RootDAO.factory.getBc101DAO();
			Bc10DAO  bc10DAO  = RootDAO.factory.getBc10DAO();
			
			// The starting launch number comes from the DAO for this movement's id. Example: if it
			// returns 5 and dados has three rows, they get 5, 6 and 7.
			Integer cont 	    = bc101DAO.findNextNumLctoByMovim(bc10.getBc10id());
			
			trn = super.openTransaction();
			trn.beginTransaction();
			// With null or empty dados no row is built and saveOrUpdate is skipped, but the empty
			// transaction is still committed.
			if(dados != null && dados.size() > 0) {
				for(int i=0; i<dados.size(); i++){
					// Cancellation is checked before each row is built, so a cancel stops the loop
					// before the next row is attached.
					if(super.isCancelado())throw new ThreadCanceladaException();
					Bc101 bc101 = new Bc101();
					Ab50 ab50item   = (Ab50)		dados.getValueAt (i, "ab50item");
					String unidadeDocumento = 		dados.getValorString (i, "unDoc");
					Integer ab50formula	   = dados.getValorInteger (i, "formula");
					String lote 	 = 				dados.getValorString (i, "lote");
					String serie 	 = 				dados.getValorString (i, "serie");
					Date   fabricacao= 				dados.getValorDate   (i, "fabricacao");
					Date   validade  = 				dados.getValorDate   (i, "validade");
					Decimal quantidade= 			dados.getValorDecimal(i, "quantidade");
					
					bc101.setAb50(ab50item);
					bc101.setBc101formula(ab50formula);
					bc101.setAb15ByBc101tipo(ab15Movimento);
					bc101.setBc101num(bc101Num);
					bc101.setBc101dtemis(bc101DtEmis);
					bc101.setAb80ByBc101ent(ab80Ent);
					bc101.setBc101dtfabric(fabricacao);
					// The item's getAb50umu() is used when ab59CodMov1 is null or its getAb59mov()
					// is not 0; only a value of 0 takes the row's "unDoc" string instead.
					bc101.setBc101umd(ab59CodMov1 == null? ab50item.getAb50umu() : ab59CodMov1.getAb59mov().equals(Integer.valueOf(0))? unidadeDocumento : ab50item.getAb50umu());
					bc101.setBc101dtvalid(validade);
					bc101.setAb59ByBc101codmov1(ab59CodMov1);
					bc101.setAb54ByBc101stat1(ab54Status1);
					bc101.setAb19ByBc101local1(ab19Local1);
					bc101.setBc101lote1(lote);
					bc101.setBc101serie1(serie);
					bc101.setAb20ByBc101cc1(ab20CC1);
					bc101.setAb15ByBc101tipo31(ab15Movimento31);
					// A bc101Num31 of 0 is stored as null; the argument itself must not be null
					// because equals is called on it.
					bc101.setBc101num31(bc101Num31.equals(Integer.valueOf(0))? null : bc101Num31);
					bc101.setAb80ByBc101ent31(ab80Ent31);
					bc101.setAb59ByBc101codmov2(ab59CodMov2);
					bc101.setAb54ByBc101stat2(ab54Status2);
					bc101.setAb19ByBc101local2(ab19Local2);
					bc101.setAb20ByBc101cc2(ab20CC2);
					bc101.setAb59ByBc101codmov3(ab59CodMov3);
					bc101.setAb54ByBc101stat3(ab54Status3);
					bc101.setAb19ByBc101local3(ab19Local3);
					bc101.setAb20ByBc101cc3(ab20CC3);
					bc101.setBc101qt(quantidade);
					// The row takes the counter's current value before it is incremented below.
					bc101.setBc101lct(cont);
					bc10.addToBc101s(bc101);
					cont++;
				}
				// Rows are not saved one by one; only the movement, holding all new rows, is
				// passed to saveOrUpdate after the loop.
				bc10DAO.saveOrUpdate(bc10);
			}
			RootDAO.commit(trn);
		}catch(UniqueConstraintException ex){
			RootDAO.rollback(trn);
			// Any unique violation becomes "Registro já existe.", whatever the constraint name.
			throw new ValidacaoException("Registro já existe.");
		}catch(Exception ex){
			RootDAO.rollback(trn);
			throw ex;
		}finally{
			RootDAO.closeSession(trn);
		}
	}
}
