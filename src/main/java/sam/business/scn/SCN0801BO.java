/*
 * Turns the Db10 entries matching the unit, entity and date filters into documents through Ea01BO,
 * then deletes those entries, all in one transaction. Column positions and a fallback cost center
 * come from configuration before the transaction opens. The entry list is walked once. Each run of
 * consecutive entries sharing entity, unit and Db10sce becomes one item grid, and that grid is
 * sent to gerarDocumento when the run ends. A failure at any point rolls back the generated
 * documents and the deletions together.
 */
package sam.business.scn;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sam.business.scv.Ea01BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scn.Db10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import cadastro.Ab18;
import cadastro.Ab20;
import cadastro.Ab31;
import sam.vo.scn.Db10;

public class SCN0801BO extends ProcessoMultitec
{

	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private Ab20DAO ab20Dao = RootDAO.factory.getAb20DAO();
	private Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();
	private Db10DAO db10Dao = RootDAO.factory.getDb10DAO();

	public void gerarDocumentos(ParametrosWhere filtroUn, ParametrosWhere filtroEntidades, Ab18 parametro, Ab31 paymentTerms, Date dataInicio, Date dataFim, Date dataDocumento, Date dataReferencia) throws ThreadCanceladaException, Exception, ValidacaoException 
	{
		Transaction transaction = null;
		try 
		{
			if (parametro == null)
				throw new ValidacaoException("Necessário informar o parâmetro para cálculo de documento.");
			
			// Each configured number picks the grid column that receives a value. For example, 5
			// makes the value go to "vlr5". The grid only declares vlr0 through vlr129.
			Decimal colQtdeFat = ab01Dao.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
			Decimal colDocQtde = ab01Dao.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
			Decimal colQtdeSce = ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
			Decimal colDocUnit = ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
			Decimal colDesconto = ab01Dao.findOneDecimalByCcp("CAMPODESCONTO", "CAS");
			Decimal colAcrescimo = ab01Dao.findOneDecimalByCcp("CAMPOACRESCIMO", "CAS");
			Decimal colDocTotal = ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
			Decimal colTotalGeral = ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
			
			// The SRF output cost center is the last fallback for items whose entry, unit and unit
			// group have no cost center, so it must exist before any work starts.
			String codCentroSaida = ab01Dao.findOneStringByCcp("CCUSTOSAIDA", "SRF");
			Ab20 centroSaida = ab20Dao.findByUniqueKey(codCentroSaida);
			
			if (centroSaida == null)
				throw new ValidacaoException("O centro de custo do parâmetro CCUSTOSAIDA - SRF não foi encontrado.");
			
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			// Documents are cut only where adjacent entries differ. Entries with the same keys
			// that are not next to each other in this list end up in separate documents.
			List lancamentos = db10Dao.findBetweenUNBetweenEntidadesBetweenData(filtroUn, filtroEntidades, dataInicio, dataFim);
			
			if (lancamentos == null || lancamentos.size() <= 0)
			{
				throw new ValidacaoException("Nenhum lançamento encontrado no filtro selecionado.");
			}
			
			Db10 lancamento;
			Db10 proximo;
			// linha is the row index within the current document's grid and restarts at 0 whenever
			// a document is written.
			int linha = 0;
			int contador = 0;
			Map totaisPorNatureza = new HashMap();
			Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();
			// The grid lists descriptive item columns followed by numbered value columns. Every
			// row sets each descriptive column explicitly, many of them to null or zero.
			MultiMap itensNota = new MultiMap("ea011item, ea011descr, ea011espec, ea011umc, ea011dtentrega, ea011dtfabric, ea011dtvalid, ea011cc, ea011nat, ea011msg, ea011totecf, ea011un, ea0111lote, ea0111dtfabric, ea0111dtvalid,"
					+" ea0111tipobc, ea0111tipoprod, ea0112uso, ea0113chassi, ea0113oper, ea0113cnpj, ea0113uf, mapDetalhamento, vlr0, vlr1, vlr2, vlr3, vlr4, vlr5, vlr6, vlr7, vlr8, vlr9," +
					" vlr10, vlr11, vlr12, vlr13, vlr14, vlr15, vlr16, vlr17, vlr18, vlr19, vlr20, vlr21, vlr22, vlr23, vlr24, vlr25, vlr26, vlr27, vlr28, vlr29," +
					" vlr30, vlr31, vlr32, vlr33, vlr34, vlr35, vlr36, vlr37, vlr38, vlr39, vlr40, vlr41, vlr42, vlr43, vlr44, vlr45, vlr46, vlr47, vlr48, vlr49," +
					" vlr50, vlr51, vlr52, vlr53, vlr54, vlr55, vlr56, vlr57, vlr58, vlr59, vlr60, vlr61, vlr62, vlr63, vlr64, vlr65, vlr66, vlr67, vlr68, vlr69," +
					" vlr70, vlr71, vlr72, vlr73, vlr74, vlr75, vlr76, vlr77, vlr78, vlr79, vlr80, vlr81, vlr82, vlr83, vlr84, vlr85, vlr86, vlr87, vlr88, vlr89," +
					" vlr90, vlr91, vlr92, vlr93, vlr94, vlr95, vlr96, vlr97, vlr98, vlr99, vlr100, vlr101, vlr102, vlr103, vlr104, vlr105, vlr106, vlr107, vlr108, vlr109," +
					" vlr110, vlr111, vlr112, vlr113, vlr114, vlr115, vlr116, vlr117, vlr118, vlr119, vlr120, vlr121, vlr122, vlr123, vlr124, vlr125, vlr126, vlr127, vlr128, vlr129");
			
			for (int i = 0; i < lancamentos.size(); i++)
			{
				lancamento = (Db10)lancamentos.get(i);
				
				boolean fecharDocumento;
				
				// The last entry always closes a document. Otherwise a document closes when the
				// next entry changes entity, unit or Db10sce. For entities A, A, B, documents
				// close after the second and third entries.
				if (i == lancamentos.size() - 1)
					fecharDocumento = true;
				else
				{
					proximo = (Db10)lancamentos.get(i+1);
					fecharDocumento =
							!lancamento.getAb80ByDb10ent().getAb80id().equals(proximo.getAb80ByDb10ent().getAb80id()) ||
							!lancamento.getAb36().getAb36id().equals(proximo.getAb36().getAb36id()) ||
							!lancamento.getDb10sce().equals(proximo.getDb10sce());
				}
				
				// The cost center is taken from the first non-null of: the entry, its unit, the
				// unit's Ab35 group, then the configured output center.
				Ab20 centroCusto = lancamento.getAb20();
				
				if (centroCusto == null)
					centroCusto = lancamento.getAb36().getAb20();
				if (centroCusto == null)
					centroCusto = lancamento.getAb36().getAb35().getAb20();
				if (centroCusto == null)
					centroCusto = centroSaida;
				
				// addRow appends a row, and linha addresses that new row, so the two must stay in
				// step.
				itensNota.addRow();
				itensNota.setValueAt(lancamento.getAb50().getAb50id(), linha, "ea011item");
				itensNota.setValueAt(lancamento.getAb50().getAa50().getAa50na(), linha, "ea011descr");
				itensNota.setValueAt(null, linha, "ea011espec");
				itensNota.setValueAt(null, linha, "ea011umc");
				itensNota.setValueAt(new Date(), linha, "ea011dtentrega");
				itensNota.setValueAt(null, linha, "ea011dtfabric");
				itensNota.setValueAt(null, linha, "ea011dtvalid");
				itensNota.setValueAt(centroCusto.getAb20id(), linha, "ea011cc");
				itensNota.setValueAt(lancamento.getAb40().getAb40id(), linha, "ea011nat");
				itensNota.setValueAt(lancamento.getDb10obs(), linha, "ea011msg");
				itensNota.setValueAt(null, linha, "ea011totecf");
				itensNota.setValueAt(lancamento.getAb36().getAb36id(), linha, "ea011un");
				itensNota.setValueAt(null, linha, "ea0111lote");
				itensNota.setValueAt(null, linha, "ea0111dtfabric");
				itensNota.setValueAt(null, linha, "ea0111dtvalid");
				itensNota.setValueAt(new Decimal(0), linha, "ea0111tipobc");
				itensNota.setValueAt(new Decimal(0), linha, "ea0111tipoprod");
				itensNota.setValueAt(new Decimal(0), linha, "ea0112uso");
				itensNota.setValueAt(null, linha, "ea0113chassi");
				itensNota.setValueAt(new Decimal(0), linha, "ea0113oper");
				itensNota.setValueAt(null, linha, "ea0113cnpj");
				itensNota.setValueAt(null, linha, "ea0113uf");
				itensNota.setValueAt(null, linha, "mapDetalhamento");
				// The quantity goes to three configured columns and the total to two. If two
				// configured positions are equal, the later write wins.
				itensNota.setValueAt(lancamento.getDb10qt(), linha, "vlr"+colQtdeFat.intValue());
				itensNota.setValueAt(lancamento.getDb10qt(), linha, "vlr"+colDocQtde.intValue());
				itensNota.setValueAt(lancamento.getDb10qt(), linha, "vlr"+colQtdeSce.intValue());
				itensNota.setValueAt(lancamento.getDb10unit(), linha, "vlr"+colDocUnit.intValue());
				itensNota.setValueAt(lancamento.getDb10desc(), linha, "vlr"+colDesconto.intValue());
				itensNota.setValueAt(lancamento.getDb10acresc(), linha, "vlr"+colAcrescimo.intValue());
				itensNota.setValueAt(lancamento.getDb10total(), linha, "vlr"+colDocTotal.intValue());
				itensNota.setValueAt(lancamento.getDb10total(), linha, "vlr"+colTotalGeral.intValue());
				
				linha++;
				
				Decimal totalNatureza = (Decimal) totaisPorNatureza.get(lancamento.getAb40().getAb40id());
				
				if (totalNatureza == null)
				{
					totalNatureza = new Decimal(0);
				}
				
				totaisPorNatureza.put(lancamento.getAb40().getAb40id(), totalNatureza.sum(lancamento.getDb10qt().multiply(lancamento.getDb10unit())));
				
				if (fecharDocumento)
				{	
					// The payment condition is the client's own when the DAO finds one, otherwise
					// the given paymentTerms id, otherwise null.
					Long condPgto = ab80Dao.findCondPgtoByCliente(lancamento.getAb80ByDb10ent().getAb80id());
					
					// Db10sce is translated for the generator: 0 stays 0, 1 becomes 3, and any
					// other value becomes 2. The payment-channel document type id is passed only
					// when the parameter defines one.
					ea01BO.gravarDadosSistemasIntegrados(ea01BO.gerarDocumento(true, itensNota, parametro.getAb18id(), parametro.getAb15ByAb18doctipo(), null, null, 0, dataDocumento, dataReferencia, 0, lancamento.getAb80ByDb10ent().getAb80id(),
							null,null,null,null,null,null,new Decimal(0),new Decimal(0),new Decimal(0),new Decimal(0),new Decimal(0),null,(condPgto != null ? condPgto : (paymentTerms != null? paymentTerms.getAb31id():null)),
							(parametro.getAb15ByAb18viapgto() != null ? parametro.getAb15ByAb18viapgto().getAb15id() : null), (lancamento.getDb10sce().intValue() == 0 ? 0 : (lancamento.getDb10sce().intValue() == 1 ? 3 : 2)), "0",
							null,null,null,null,null,null,0,null,null,null,0,0,null,null,null, 0, null, null,
							null, "SCN0801"), "i", null, null, null, new Decimal(0), true, "SCN0801", true, true, true, true, true);
					
					// The accumulators are reset so the next group starts an empty document at row
					// 0.
					itensNota.clear();
					totaisPorNatureza.clear();
					linha = 0;
				}
			}
			
			//Excluir todos os lançamentos
			for (Object item : lancamentos)
			{
				lancamento = (Db10)item;
				
				db10Dao.delete(lancamento);
			}
			
			// This single commit makes the documents and the deletions permanent together.
			transaction.commit();
		} 
		catch (Exception e)
		{
			RootDAO.rollback(transaction);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(transaction);
		}
	}
}
