package sam.business.sgc;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.business.cas.Aa38BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sgc.Eb01DAO;
import sam.dao.sgc.Eb02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.orm.Transaction;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.types.ListResultSet;
import cadastro.Ab20;
import cadastro.Ab21;
import sam.vo.sgc.Eb01;
import sam.vo.sgc.Eb02;

public class Eb02BO extends ProcessoMultitec {

	private Ab21DAO ab21dao;
	private Ab20DAO ab20dao;
	private Eb02DAO eb02dao;
	private Eb01DAO eb01dao;
	private Ab01DAO ab01dao;
	
	public Eb02BO() {
		this.ab21dao = RootDAO.factory.getAb21DAO();
		this.ab20dao = RootDAO.factory.getAb20DAO();
		this.eb02dao = RootDAO.factory.getEb02DAO();
		this.eb01dao = RootDAO.factory.getEb01DAO();
		this.ab01dao = RootDAO.factory.getAb01DAO();
	}
	
	/**
	 * Método que atualiza o acumulado contábil.
	 * 
	 * @param codigoContaPassiva Código da Conta Passiva para apuração 
	 * 			provisória do resultado, indicada nos parâmetros do sistema.
	 * @param contasKey Lista de contas de 5° grau que serão 
	 * 			atualizadas na apuração.
	 * @param grauAtualizar Grau de contas (não utilizado).
	 * @param atualizarDRE Indica se a atualização é tipo DRE.
	 * @throws ValidacaoCadastroException
	 */
	public void atualizaAcumuladoContabil(String codigoContaPassiva,
			List<String> contasKey, Integer grauAtualizar, boolean atualizarDRE) 
					throws ValidacaoCadastroException {
		Ab21 cctAtivoPassivo = null;

		/* Verifica se foi informada pelo menos uma conta a atualizar*/
		if (contasKey == null || contasKey.size() == 0) {
			throw new ValidacaoCadastroException("Necessário informar pelo menos uma conta de " +
					"5º grau para ser atualizada.");
		}
		/* Verifica se a conta ainda existe no sistema (caso exclusão de parâmetros) */
		codigoContaPassiva = codigoContaPassiva.substring(0, 5) + contasKey.get(0) +
				codigoContaPassiva.substring(7);
		cctAtivoPassivo = ab21dao.findByUniqueKey(codigoContaPassiva);
		if (cctAtivoPassivo == null) {
			throw new ValidacaoCadastroException("Conta passiva para apuração provisória do resultado " +
					codigoContaPassiva + ", indicada nos parâmetros gerais do sistema foi excluída do " + 
							"plano de contas.");
		}
		/* Verifica se existe conta de resultado cadastrada (caso seja atualização do tipo DRE)*/
		if (atualizarDRE && !ab21dao.containContaDRE()) {
			throw new ValidacaoCadastroException("Nenhuma conta de resultado cadastrada no plano de contas.");
		}
		/* Verifica se possui alguma conta de grau superior a 1 cadastrada sem a conta superior.*/
		if (ab21dao.containContaSemSuperior()) {
			throw new ValidacaoCadastroException("Existem Contas Contábeis no sistema de grau " +
					"superior a 1 que estão cadastrados sem a Conta Superior.");
		}
		/* Verifica se possui algum centro de custo de grau superior a 1 cadastrado 
		 * sem o centro de custo superior.*/
		if (ab20dao.containCCSemSuperior()) {
			throw new ValidacaoCadastroException("Existem Centros de Custo no sistema de grau " +
					"superior a 1 que estão cadastrados sem o Centro de Custo Superior");
		}
		
		Date dataMaximaPermitida = this.ab01dao.findOneDateByCcp("DATAATUAL","SGC");
		
		// All period bounds start at 0 and are never reassigned, so every DAO call below gets
		// month 0, year 0. The DRE branch then takes the "first DRE accumulation" path.
		Integer primeiroMesAtualizacao = 0;
		Integer primeiroAnoAtualizacao = 0;
		Integer ultimoMesAtualizacao = 0;
		Integer ultimoAnoAtualizacao = 0;
		Transaction connection = null;
		/* Abre Transação*/
		try {
			connection = super.openTransaction();
			connection.beginTransaction();
			/* Apaga os saldos de todas as contas de graus inferiores ao a ser atualizados.*/
			eb02dao.deleteContasGrauInf(ultimoMesAtualizacao,ultimoAnoAtualizacao);
			/* Apaga os saldos antigos das Contas provisórias para Apuração do Resultado.*/
			List id = ab21dao.findIdsCtasProvisorias(cctAtivoPassivo.getAb21codigo());
			eb02dao.deleteContasProvisoria(id, primeiroMesAtualizacao,
					primeiroAnoAtualizacao);
			
			/* Atualiza acumulado das contas de último grau.*/
			eb02dao.atualizaAcumuladoUltimoGrau(primeiroMesAtualizacao, primeiroAnoAtualizacao, contasKey,false);
			/* Efetua a totalização dos saldos de grau superior.*/
			this.eb02dao.atualizaAcumuladoPorGrau(primeiroMesAtualizacao, primeiroAnoAtualizacao, false,5);
			this.eb02dao.atualizaAcumuladoPorGrau(primeiroMesAtualizacao, primeiroAnoAtualizacao, false,4);
			this.eb02dao.atualizaAcumuladoPorGrau(primeiroMesAtualizacao, primeiroAnoAtualizacao, false,3);
			this.eb02dao.atualizaAcumuladoPorGrau(primeiroMesAtualizacao, primeiroAnoAtualizacao, false,2);
			
			/* Efetua a atualização dos saldos de contas de resultado para a tabela de EB02.*/
			if (atualizarDRE) {
				Integer mesAcumuladoDreCalcula = primeiroMesAtualizacao;
				Integer anoAcumuladoDreCalcula = primeiroAnoAtualizacao;
				// When a start month is given, accumulation begins in the following month.
				// December rolls over to January of the next year, for example 12/2023 becomes
				// 1/2024.
				if (mesAcumuladoDreCalcula > 0) {
					mesAcumuladoDreCalcula += 1;
					if (mesAcumuladoDreCalcula == 13) {
						mesAcumuladoDreCalcula =1;
						anoAcumuladoDreCalcula+=1;
					}					
				} else {
					//Cálculo a partir do primeiro acumulado da DRE.
					ListResultSet eb02lr = eb02dao.findPrimeiroAcumuladoDaDRE();
					if (eb02lr!=null && eb02lr.size()>0) {
						// Only the last row is kept, so the start period comes from the final row
						// the query returns.
						for (int i=0;i<eb02lr.size();i++) {
							mesAcumuladoDreCalcula = eb02lr.getInteger(i,"eb02mes");
							anoAcumuladoDreCalcula = eb02lr.getInteger(i,"eb02ano");
						}
					}
				}
				if (mesAcumuladoDreCalcula > 0) {
					Integer mesAtual = 0;
					Integer anoAtual = 0;
					// A null DATAATUAL leaves month and year at 0, so the loop bound comes from
					// getVlrNumMeses(0,0).
					if (dataMaximaPermitida != null) {
						Calendar dateAux = new GregorianCalendar();
						dateAux.setTime(dataMaximaPermitida);
						mesAtual = dateAux.get(Calendar.MONTH)+1;
						anoAtual = dateAux.get(Calendar.YEAR);
					}
					Integer numMesesAcumInicial = 
						DBFunctions.getVlrNumMeses(mesAcumuladoDreCalcula,anoAcumuladoDreCalcula);
					Integer numMesesAcumAtual = 
						DBFunctions.getVlrNumMeses(mesAtual,anoAtual);

					Decimal acuDeb = new Decimal(0);
					Decimal acuCre = new Decimal(0);
					Decimal saldoAnt = new Decimal(0);
					Decimal saldoCre = new Decimal(0);
					//Contas de segundo grau
					List<Ab21> ctasDRE = ab21dao.findSegundoGrauDoCodigo();
					if (ctasDRE!=null && ctasDRE.size()>0) {
						Object[] result = null;
						// numMesesAcumInicial and the month/year pair advance together, one month
						// per pass, so inserted rows carry the same period that was used in the
						// lookup.
						while (numMesesAcumInicial <= numMesesAcumAtual) {
							for (int i=0;i<ctasDRE.size();i++) {
								Ab21 ab21 = ctasDRE.get(i);
								Eb02 eb02 = eb02dao.findSaldoContaDRE(numMesesAcumInicial, ab21.getAb21id());
								if (eb02!=null) {
									// Debit and credit accumulate across the second-grade accounts
									// within one month. Each saved row gets the running total so
									// far, not only its own value.
									acuDeb = acuDeb.sum(eb02.getEb02vlrdeb());
									acuCre = acuCre.sum(eb02.getEb02vlrcred());
									eb02.setEb02vlrdeb(acuDeb);
									eb02.setEb02vlrcred(acuCre);
								} else {
									/* Insere novo eb02*/
									eb02 = new Eb02();
									eb02.setAa65(super.getVariaveisDoSistema().
											getEmpresaCentralizadora(eb02.getNomeEmpCentralizadora()));
									eb02.setAb21(ab21);
									eb02.setEb02mes(mesAcumuladoDreCalcula);
									eb02.setEb02ano(anoAcumuladoDreCalcula);
									eb02.setEb02vlrdeb(acuDeb);
									eb02.setEb02vlrcred(acuCre);
								}
								eb02dao.saveOrUpdateEspecifico(eb02);
							}
							// The totals reset at each month change, so accumulation never carries
							// from one month into the next.
							acuDeb = new Decimal(0);
							acuCre = new Decimal(0);
							saldoAnt = new Decimal(0);
							saldoCre = new Decimal(0);
							mesAcumuladoDreCalcula += 1;
							if (mesAcumuladoDreCalcula == 13) {
								mesAcumuladoDreCalcula =1;
								anoAcumuladoDreCalcula+=1;
							}
							numMesesAcumInicial += 1;
						}
					}					
				}
			}
			/* Pegas todos os acumulados DRE/Calculo das contas Resultado.*/
			ListResultSet acumuladoDRE = eb02dao.findAcumuladoResultadoDaDRE();
			for (int i=0;i<acumuladoDRE.size();i++) {
				Integer numMesesAcum = 
					DBFunctions.getVlrNumMeses(acumuladoDRE.getInteger(i,"eb02mes"),
							acumuladoDRE.getInteger(i,"eb02ano"));

				Eb02 eb02 = eb02dao.findSaldoContaDRE(numMesesAcum, cctAtivoPassivo.getAb21id());
				if (eb02==null) {
					eb02 = new Eb02();
					eb02.setAa65(super.getVariaveisDoSistema().
							getEmpresaCentralizadora(eb02.getNomeEmpCentralizadora()));
					eb02.setAb21(cctAtivoPassivo);
					eb02.setEb02ano(acumuladoDRE.getInteger(i,"eb02ano"));
					eb02.setEb02mes(acumuladoDRE.getInteger(i,"eb02mes"));
					eb02.setEb02vlrcred(new Decimal(0));
					eb02.setEb02vlrdeb(new Decimal(0));
				}
				eb02.setEb02vlrcred(
						eb02.getEb02vlrcred().sum(
								acumuladoDRE.getDecimal(i,"cred").absolute()));
				eb02.setEb02vlrdeb(
						eb02.getEb02vlrdeb().sum(
								acumuladoDRE.getDecimal(i,"deb").absolute()));
				eb02dao.salvarEspecificoEb02(eb02);
			}			

			/* Atualiza acumulado das contas de último grau.*/
			eb02dao.atualizaAcumuladoUltimoGrau(primeiroMesAtualizacao, primeiroAnoAtualizacao, contasKey,true);
			this.eb02dao.atualizaAcumuladoPorGrau(primeiroMesAtualizacao, primeiroAnoAtualizacao, true, 5);			
			this.eb02dao.atualizaAcumuladoPorGrau(primeiroMesAtualizacao, primeiroAnoAtualizacao, true, 4);			
			this.eb02dao.atualizaAcumuladoPorGrau(primeiroMesAtualizacao, primeiroAnoAtualizacao, true, 3);			
			this.eb02dao.atualizaAcumuladoPorGrau(primeiroMesAtualizacao, primeiroAnoAtualizacao, true, 2);
			
			/* Atualiza o acumulado dos centros de custo */

			// Se há saldos anteriores
			if( eb01dao.possuiRegistro() ){
				// Atualiza o acumulado grau superior
				super.setMensagem("Atualizando acumulados por centros de custo");
				eb01dao.deleteSaldoAcumulado(primeiroMesAtualizacao, primeiroAnoAtualizacao);
				
				// Completa o acumulado dos centros de custo de ultimo nivel para grau superior
				inserirGrauSuperior(primeiroMesAtualizacao, primeiroAnoAtualizacao, 4);
				// Completa o acumulado dos centros de custo de ultimo nivel para grau superior
				inserirGrauSuperior(primeiroMesAtualizacao, primeiroAnoAtualizacao, 2);				
			}					
			
			/* Marca o parâmetro ATUALIZARCTAS com 0 para indicar
			 * que os acumulados não precisam mais ser atualizados.*/
			ProcessoMultitec.factory.getAb01BO().atualizarParametro("ATUALIZARCTAS","SGC","0");
			
			RootDAO.commit(connection);
			
		} catch (Exception e) {
			RootDAO.rollback(connection);
			throw new MultitecRuntimeException("Erro ao atualizar acumulado contábil", e);
		} finally {
			RootDAO.closeSession(connection);
		}
	}
	
	
	/**
	 * Verifica se o saldo das contas de ativo/passivo está zerado. Caso não esteja, 
	 * cria uma mensagem na agenda do usuário informando a divergência.
	 * 
	 * @return true se o saldo estiver zerado.
	 * @throws Exception 
	 */
	public boolean verificarAtivoPassivo() throws Exception {

		try {
			// The check compares with exact equality to 0.0, so any nonzero residue counts as a
			// divergence. A null result raises NullPointerException.
			Decimal ativoPassivo = eb02dao.findSaldoByCodigoCta();
			if (!ativoPassivo.equals(0.0)) {
				new Aa38BO().criarMensagemAgendaUsuario("No dia " + new SimpleDateFormat("dd/MM/yyyy").format(new Date()) +
						" o processo de atualização de contas constatou divergência nos saldos das " +
						"contas em relação aos lançamentos. Certifique-se dos procedimentos para " +
						"correção do problema antes de consultar saldos e lançamentos ou emitir " +
						"relatórios contábeis.");				
				return false;
			}
		} catch (Exception e) {
			throw e;
		}
		return true;
	}
	
	/**
	 * Writes parent cost-center totals for the given level from the query result. Codes with no
	 * matching Ab20 are skipped.
	 */
	private void inserirGrauSuperior(int mes, int ano, int nivel) {
		Transaction connection = null;
		ListResultSet rs;
		
		try {
			connection = super.openTransaction();
			connection.beginTransaction();
			
			rs = eb01dao.findByCCustoGrauSuperior(mes, ano, nivel);
			if( rs != null && rs.size() > 0 ){
				for(int i = 0; i < rs.size(); i++) {
					Ab20 costCenter = ab20dao.findByUniqueKey(rs.getString(i, "codigo"));
					
					if(costCenter != null){
						Eb01 eb01Superior = new Eb01();
						eb01Superior.setAa65(super.getVariaveisDoSistema().getEmpresaCentralizadora(eb01Superior.getNomeEmpCentralizadora()));
						eb01Superior.setAb20(costCenter);
						eb01Superior.setEb01mes(rs.getInteger(i, "eb01mes"));
						eb01Superior.setEb01ano(rs.getInteger(i, "eb01ano"));
						eb01Superior.setEb01valor(rs.getDecimal(i, "valor"));
					
						/** Salva ou atualiza */
						eb01dao.salvarEspecificoAtualizaAcumuladoContabil(eb01Superior);
					}
				}
				
			}

			RootDAO.commit(connection);
		} catch( Exception e ){
			RootDAO.rollback(connection);
			throw new MultitecRuntimeException("Erro ao inserir registro de grau superior - Eb01.", e);
		} finally {
			RootDAO.closeSession(connection);
		}
		
	}
	
}
