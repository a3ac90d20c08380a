package sam.business.sce;

import java.util.Date;
import java.util.List;

import sam.business.cgs.Ab01BO;
import sam.business.spp.SPP0710BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import cadastro.Ab15;

/**
 * Classe de negócio para o Processo Revalorizar Lan\u00E7amentos de Entradas de Prod.
 */
public class SCE0611BO extends ProcessoMultitec {

	/**
	 * Revalorizar lan\u00E7amentos de entradas por produ\u00E7\u00E3o que sejam referentes 
	 * a transa\u00E7\u00E3o documental informada no par\u00E2metro SUBDOCTIPO e que o C\u00F3d. Aglutinador esteja 
	 * preenchido, alterando os campos de valor total e valor unit\u00E1rio informados nos 
	 * par\u00E2metros CAMPODOCTOTAL e CAMPODOCUNIT, considerando aquelas entradas de documentos 
	 * feitas entre as datas informadas.
	 * 
	 * @param transDoc - Transações Documentais para filtro
	 * @param bc02idLista
	 * @param dataInicial
	 * @param dataFinal
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void revalorizarEntradasPorProducao(ParametrosWhere transDoc, List<Integer> bc02idLista, Date dataInicial, Date dataFinal)  throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction ts = null;

		try {
			
			//Daos
			Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
			Ab15DAO ab15Dao = RootDAO.factory.getAb15DAO();
			Bc02DAO bc02Dao = RootDAO.factory.getBc02DAO();
			Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
			
			//BOs
			Ab01BO ab01Bo = factory.getAb01BO();
			SPP0710BO spp0710Bo = factory.getSPP0710BO();
			
			//Variaveis
			Long idItem;
			String codigoAglut;
			Long idLcto;
			Long famAgl;
			Decimal qt;
			Decimal valorTotal;
			Decimal valorUnit;
			Decimal valorTotalAgl;
			Decimal valorTotalQuociente;
			Decimal qtAgl;
			Ab15 subDocTipo;
			List listaCodMov;
			
			ts = openTransaction();
			ts.beginTransaction();
			
			// The dates are checked after the transaction opens; the catch block still rolls back
			// and closes it.
			if (dataInicial==null){
				throw new ValidacaoException("Necess\u00E1rio informar data inicial.");
			}
			
			if (dataFinal==null){
				throw new ValidacaoException("Necess\u00E1rio informar data final.");
			}
			
			//-----------------
			//Verificar parâmetros necessários
			//-----------------
			
			Decimal campoUnit = ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
			// The CAMPODOC* parameters give the bc02 field indexes that receive the new values,
			// passed as intValue.
			if (campoUnit == null) {
				throw new ValidacaoException("Par\u00E2metro CAMPODOCUNIT - CAS n\u00E3o encontrado.");
			}
			
			Decimal campoTotal = ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
			if (campoTotal == null) {
				throw new ValidacaoException("Par\u00E2metro CAMPODOCTOTAL - CAS n\u00E3o encontrado.");
			}
			
			// CAMPOQTDESCE is required to be present, but its value is not used afterwards.
			Decimal campoSCE = ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
			//Nao foi encontrado o parâmetro correspondente
			if (campoSCE == null) {
				throw new ValidacaoException("Par\u00E2metro CAMPOQTDESCE - CAS n\u00E3o encontrado.");
			}
				
			String subDoc = ab01Dao.findOneStringByCcp("SUBDOCTIPO", "SPP");
			//Nao foi encontrado o parâmetro correspondente
			if (subDoc == null) {
				throw new ValidacaoException("Par\u00E2metro SUBDOCTIPO - SPP n\u00E3o encontrado.");
			}
			
			subDocTipo = ab15Dao.findByUniqueKey(subDoc);
				if (subDocTipo == null){
					throw new ValidacaoException("Tipo de documento "+subDoc+" informado no par\u00E2metro SUBDOCTIPO - SPP n\u00E3o encontrado.");
			}
			//-----------------
			//Fim da Verificar parâmetros necessários		
			//-----------------
			
			listaCodMov = spp0710Bo.obterValidarListaCodigosMovimentacao(true);
			
			ListResultSet lrs = bc02Dao.findLctosByEntradaAndTipoAndCodMovBetweenData(subDocTipo.getAb15id(), listaCodMov, dataInicial, dataFinal, transDoc, bc02idLista);
			
			// An empty result stops the run, so the check on the next line always holds.
			if (lrs == null || lrs.size() <= 0) {
				throw new ValidacaoException("N\u00E3o foram encontrados lan\u00E7amentos para serem revalorizados.");
			}
			
			if (lrs !=null && lrs.size() > 0) {
			
				for(int i=0; i < lrs.size(); i++) {
				
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
			
					//Recuperando as informações referentes a este lancamento
					idLcto = lrs.getLong(i, "bc02id");
					idItem = lrs.getLong(i, "bc02item");
					codigoAglut = lrs.getString(i, "bc02codaglut");
					famAgl = lrs.getLong(i, "bc02famaglut");
					qt = lrs.getDecimal(i, "bc02qt");
					
					
					// Only entries with a grouping code are revalued. Other entries are skipped
					// and their item is not flagged.
					if (codigoAglut !=null){
					
							//------
							//Calculando os preços dos parametros informados nos lançamentos
							//------
							super.setMensagem("Revalorizando lan\u00E7amento Id: " + idLcto + " - C\u00F3d.Aglutinador: " + codigoAglut);
							valorTotalAgl = bc02Dao.findSomaValorCustoByCtrlAndFamAndCodAglutinador(2, famAgl, codigoAglut);
							qtAgl = bc02Dao.findQtByCtrlAglutAndFamAglut(0, 3, famAgl);
							
							//Quociente da quantidade dos aglutinadores pela quantidade do lancamento
							valorTotalQuociente = qtAgl.divide(qt, Scale.ROUND_34);
							//Se for maior que 1 assume valor de 1
							if (valorTotalQuociente.compareTo(1.0) > 0){
								valorTotalQuociente = new Decimal (1);
							}
							
							//Obtento o valor que sera ratiado entre os aglutinadores
							valorTotal = bc02Dao.findValorCustoByCtrlAglutAndFamAglut(Integer.valueOf(1), Integer.valueOf(1), famAgl);
							//Multiplica o valor ratiado pela quantidade
							valorTotal = valorTotal.multiply(valorTotalQuociente);
							//Arredondar
							valorTotal = valorTotal.round(6);
							//Somando o valor total
							valorTotal = valorTotalAgl.sum(valorTotal);
							
							//Obtendo o valor unitario
							valorUnit = valorTotal.divide(qt, Scale.ROUND_6);
							//------
							
							//Atualizando os preços nos campos
							bc02Dao.updateAlteraValorLcto(idLcto, valorTotal, campoTotal.intValue());
							// The total and the unit value go to the columns named by the
							// parameters.
							bc02Dao.updateAlteraValorLcto(idLcto, valorUnit, campoUnit.intValue());
							
							//Marca o Item como atualizado
							ab50Dao.updateAtuLcto(idItem, 1);
						}						
					}				
				}
			
				// The parameter is set to the start date of the range, not the end date, after
				// every entry has been processed.
				ab01Bo.atualizarParametroDataAtuLctosSCE(dataInicial);
			
			RootDAO.commit(ts);
			
		} catch (Exception ex) {
			
			RootDAO.rollback(ts);
			
			throw ex;
			
		} finally {
			
			RootDAO.closeSession(ts);
			
		}		
		
	}

}
