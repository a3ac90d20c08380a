/*
 * Imports financial documents (Da02) as commission records (Dc04). For each chosen document whose
 * Ab49 allows commission, one Dc04 is built and saved through Dc04BO for each of its five
 * representative slots whose representative is among those selected by the criteria. A Dc05 found
 * by the document's Ab15 type names which value slots receive the document amounts. The whole
 * import runs in one transaction; a missing Dc05, empty inputs, cancellation or any other
 * exception rolls back all records already saved and is rethrown.
 */
package sam.business.scc;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scc.Dc05DAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import cadastro.Ab15;
import cadastro.Ab80;
import sam.vo.scc.Dc04;
import sam.vo.scc.Dc05;
import sam.vo.scf.Da02;

public class SCC0501BO extends ProcessoMultitec
{

	private Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();
	private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();
	private Dc05DAO dc05Dao = RootDAO.factory.getDc05DAO();
	private Dc04BO dc04bo = ProcessoMultitec.factory.getDc04BO();
	
	
	
	@SuppressWarnings("unchecked")
	public void importarDocFinanceiro(Set<Long> da02ids, ParametrosWhere criterios, Date dtCredito) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction trans = null;
		
		try
		{
			trans = super.openTransaction();
			trans.beginTransaction();
			
			
			super.setMensagem("Selecionando representantes para importação de documentos.");
			
			// AGRUPA OS REPRESENTANTES FILTRADOS PARA SEREM CHECADOS
			List<?> representantes = ab80Dao.findIdsRepresentantes(criterios);
			
			// Representatives are checked before the document ids, so when both are empty the
			// caller sees the representative message.
			if (representantes == null || representantes.size() == 0)
				throw new ValidacaoException( "Nenhum representante foi encontrado no intervalo informado." );
			
			
			super.setMensagem("Importando documentos financeiros.");
			
			if (da02ids == null || da02ids.size() == 0)
				throw new ValidacaoException( "Nenhum documento financeiro foi informado." );
			
			
			// DOC/ALINHAMENTO
			HashMap<String,Integer> dc05docs = new HashMap<String,Integer>();
			
			// PERCORRE OS DOCUMENTOS INFORMADOS
			for (Da02 d : da02Dao.findByIds(da02ids))
			{
				
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				
				// VERIFICA SE NÃO DEVE SER PAGO COMISSÃO
				if (d.getAb49().getAb49pgtocomis().intValue() == 0)
					continue;
				
				
				Ab15 doc = d.getAb15();
				// The alignment is looked up once per document and reused for each of its
				// representatives.
				Dc05 dc05 = dc05Dao.findByUniqueKey(doc.getAb15id());
				
				// A document type without an alignment aborts the whole import, not just this
				// document.
				if (dc05 == null)
					throw new ValidacaoException( "O alinhamento de valores para o tipo de documento " + doc.getAb15codigo() + " - " + doc.getAb15nome() + " não foi encontrado." );
				
				
				Dc04 f = null;
				
				// Each of the five slots is tested on its own, so one document can yield up to
				// five Dc04 records, one per matching representative. A slot counts only when its
				// representative id is contained in the list returned by findIdsRepresentantes.
				if (d.getAb80ByDa02rep0() != null && representantes.contains(d.getAb80ByDa02rep0().getAb80id()))
				{
					comporDc04(0,f,d,dtCredito,dc05,MetodosDiversos.getDataUsrUltimaAlteracao(),super.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault(),dc05docs);
				}
				
				if (d.getAb80ByDa02rep1() != null && representantes.contains(d.getAb80ByDa02rep1().getAb80id()))
				{
					comporDc04(1,f,d,dtCredito,dc05,MetodosDiversos.getDataUsrUltimaAlteracao(),super.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault(),dc05docs);
				}
				
				if (d.getAb80ByDa02rep2() != null && representantes.contains(d.getAb80ByDa02rep2().getAb80id()))
				{
					comporDc04(2,f,d,dtCredito,dc05,MetodosDiversos.getDataUsrUltimaAlteracao(),super.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault(),dc05docs);
				}
				
				if (d.getAb80ByDa02rep3() != null && representantes.contains(d.getAb80ByDa02rep3().getAb80id()))
				{
					comporDc04(3,f,d,dtCredito,dc05,MetodosDiversos.getDataUsrUltimaAlteracao(),super.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault(),dc05docs);
				}
				
				if (d.getAb80ByDa02rep4() != null && representantes.contains(d.getAb80ByDa02rep4().getAb80id()))
				{
					comporDc04(4,f,d,dtCredito,dc05,MetodosDiversos.getDataUsrUltimaAlteracao(),super.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault(),dc05docs);
				}
				
			}
			
			RootDAO.commit(trans);
		}
		catch (Exception e)
		{
			RootDAO.rollback(trans);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(trans);
		}
		
	}
	
	
	

	@SuppressWarnings("unchecked")
	private void comporDc04(int seq, Dc04 f, Da02 d, Date dtCredito, Dc05 dc05, String du, Integer nv, Map<String,Integer> dc05Docs) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		
		Ab80 rep = null;
		// seq picks the representative slot, and any value other than 0 to 3 falls to slot 4. The
		// commission rate below is chosen by the same rule.
		switch (seq)
		{
			case 0: rep = d.getAb80ByDa02rep0(); break;
			case 1: rep = d.getAb80ByDa02rep1(); break;
			case 2: rep = d.getAb80ByDa02rep2(); break;
			case 3: rep = d.getAb80ByDa02rep3(); break;
			default: rep = d.getAb80ByDa02rep4(); break;
		}
		
		
		f = new Dc04();
		
		f.setAa65				(super.getVariaveisDoSistema().getEmpresaCentralizadora(f.getNomeEmpCentralizadora()));// CHAVE
		// The sequence is set to 1 for every record built here, whichever slot seq names.
		f.setDc04seq			(1);				// CHAVE
		f.setAb80				(rep);				// CHAVE
		f.setDa02				(d);				// CHAVE
		f.setDc04dtcredito		(dtCredito);
		f.setDc04bccomis		(new Decimal(0));
		f.setDc04txcomis		(seq == 0 ? d.getDa02txcomis0() : seq == 1 ? d.getDa02txcomis1() : seq == 2 ? d.getDa02txcomis2() : seq == 3 ? d.getDa02txcomis3() : d.getDa02txcomis4());
		f.setDc04vlrcomis		(new Decimal(0));

		// ZERA TODOS OS VALORES
		for (int i = 0; i < 130; i++)
		{
			f.setValor(i,new Decimal(0));
		}
		
		// An unsettled document (da02quita 0) adds only its value. A settled one adds the settled
		// amount, interest, fine, charges, discount and net, each to the slot its Dc05 index
		// names. Each field adds to the slot's current value, so fields mapped to the same index
		// accumulate: juros 3 and multa 2 both mapped to slot 7 leave slot 7 at 5.
		if (d.getDa02quita().intValue() == 0)
		{
			
			// VALOR SEM TAXAS
			if (dc05.getDc05valor().intValue() != 130)
    			f.setValor(dc05.getDc05valor(), f.getValor(dc05.getDc05valor()).sum(d.getDa02valor()));
		}
		else
		{
			
			// VALOR BAIXADO
			if (dc05.getDc05valor().intValue() != 130)
    			f.setValor(dc05.getDc05valor(), f.getValor(dc05.getDc05valor()).sum(d.getDa02valorq()));
			
			// JUROS
			if (dc05.getDc05juros().intValue() != 130)
    			f.setValor(dc05.getDc05juros(), f.getValor(dc05.getDc05juros()).sum(d.getDa02jurosq()));
			
			// MULTA
			if (dc05.getDc05multa().intValue() != 130)
    			f.setValor(dc05.getDc05multa(), f.getValor(dc05.getDc05multa()).sum(d.getDa02multaq()));
			
			// ENCARGOS
			if (dc05.getDc05encargos().intValue() != 130)
    			f.setValor(dc05.getDc05encargos(), f.getValor(dc05.getDc05encargos()).sum(d.getDa02encargosq()));
			
			// DESCONTO
			if (dc05.getDc05desconto().intValue() != 130)
    			f.setValor(dc05.getDc05desconto(), f.getValor(dc05.getDc05desconto()).sum(d.getDa02descontoq().absolute()));
			
			// LIQUIDO
			if (dc05.getDc05liquido().intValue() != 130)
    			f.setValor(dc05.getDc05liquido(), f.getValor(dc05.getDc05liquido()).sum(d.getDa02liquidoq()));
		}
		
		f.setDc04du				(du);
		f.setDc04nv				(nv);
		
		// Saving is delegated to Dc04BO.gravaDocumento, the same call SCC0601BO uses when it
		// rewrites credit dates.
		dc04bo.gravaDocumento(f);
	}

}
