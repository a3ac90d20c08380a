/*
 * Settles the money side of a product return or exchange inside one database transaction.
 * Depending on which arguments are non-null, it saves a voucher, a customer payment entry and the
 * return document, then always records a cash-control entry, may print a settlement form, and
 * deletes the notification record before committing. Any exception rolls back every write and is
 * rethrown, and the session is closed in all cases. The voucher's observation text comes from
 * comporObsItensDevolvidos, and the printed form is filled by getDadosIDMAcertoFinanceiro with
 * company, user, customer and settlement-specific parameters.
 */
package sam.business.spv;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import sam.business.cgs.Ab39BO;
import sam.business.scf.Da11BO;
import sam.business.scv.Ea01BO;
import sam.dao.cgs.Ab39DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.spv.Cc10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.ReportUtils;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.vo.cadastro.Aa65;
import cadastro.Ab39;
import cadastro.Ab80;
import sam.vo.scf.Da11;
import sam.vo.scf.Da60;
import sam.vo.spv.Cc10;
import sam.vo.spv.SPVConfig;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea016;

public class SPV0202P3BO extends ProcessoMultitec {

	/**
	 * Each null argument skips its step. idmAcertoFinanceiro picks the form to print: 1 is the
	 * voucher, 2 is the paid return, and any other non-null value is the receivables notification.
	 * Null prints nothing.
	 */
	public void devolucaoTrocaAcertoFinanceiro(final Cc10 cc, final Ab39 ab, final Da11 da, final Ea01 ea, final Da60 da60, final Integer idmAcertoFinanceiro, final SPVConfig spvcfg) throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction transaction = null;
		
		try {
			final Cc10DAO dao = RootDAO.factory.getCc10DAO();
			final Ab39DAO ab39dao = RootDAO.factory.getAb39DAO();
			// Both business objects get this process's thread control, so they share its
			// cancellation state.
			final Da11BO da11bo = ProcessoMultitec.factory.getDa11BO(); da11bo.setControleThread(this.getControleThread());
			final Ea01BO ea01bo = ProcessoMultitec.factory.getEa01BO(); ea01bo.setControleThread(this.getControleThread());
			final SPVBO spvbo = ProcessoMultitec.factory.getSPVBO();
			final Ab39BO ab39bo = ProcessoMultitec.factory.getAb39BO();
			
			super.setMensagem("Efetuando devolução/troca - acerto financeiro.");
			
			transaction = super.openTransaction();
			
			// The transaction starts before the first write, so the voucher, the payment, the
			// document, the cash entry and the deletion commit or roll back together.
			transaction.beginTransaction();
			
			if (ab != null) {
				// The observation is composed and the next voucher number is fetched just before
				// saving, so the stored voucher already carries both.
				ab.setAb39obs(this.comporObsItensDevolvidos(ab.getAb39obs(), ea)); //seta observacao adicionando obs dos itens da devolucao que originaram o vale
				ab.setAb39num(ab39dao.findProxNumVale()); 
				ab39bo.gravarVale(ab);
			}
			
			if (da != null) {
				//lanca o pagamento ao cliente referente a devolucao
				da11bo.gravaLancamento(da);
			}
			
			if (ea != null) {
				//grava documento de devolucao
				ea01bo.gravarDadosSistemasIntegrados(ea, "i", null, null, null, new Decimal(0), true, "SPV0202P3", true, true, true, true, true);
			}
			
			// This runs after the optional writes above, inside the same transaction, whichever of
			// them happened.
			spvbo.efetuarLctoControleCaixa(da60, ea); //lanca a fim de controlar caixa o vale, a notificacao de contas a receber e/ou o pagto ao cliente, dependendo do q houve na devolucao/troca
			
			final String idmAcertoFinanceiroNomeArquivo;
			JasperPrint javaPrintIdmAcertoFinanceiro = null;
			Integer idmAcertoFinanceiroNumeroCopias = null;
			
			if (idmAcertoFinanceiro != null) {
				
				// Example: a value of 2 takes the paid-return file and copy count, while a value
				// of 3 (or 5) takes the notification ones.
				idmAcertoFinanceiroNomeArquivo = idmAcertoFinanceiro.equals(1) ? spvcfg.getCaminhoNomeIDMVale() : idmAcertoFinanceiro.equals(2) ? spvcfg.getCaminhoNomeIDMDevolucaoPaga() : spvcfg.getCaminhoNomeIDMNotificacaoContasReceber();
				idmAcertoFinanceiroNumeroCopias = idmAcertoFinanceiro.equals(1) ? spvcfg.getNumeroCopiasIDMVale() : idmAcertoFinanceiro.equals(2) ? spvcfg.getNumeroCopiasIDMDevolucaoPaga() : spvcfg.getNumeroCopiasIDMNotificacaoContasReceber();

				// A null or empty file path, or a null or zero copy count, skips printing silently
				// instead of failing.
				if (((idmAcertoFinanceiroNomeArquivo != null)&&(idmAcertoFinanceiroNomeArquivo.length() > 0))&&((idmAcertoFinanceiroNumeroCopias != null)&&(idmAcertoFinanceiroNumeroCopias > 0))) {
					
					super.setMensagem("Imprimindo Acerto Financeiro.");

					// The report is filled once and the same JasperPrint is sent once per copy.
					// With 3 copies, three print jobs go to the configured printer.
					javaPrintIdmAcertoFinanceiro = this.getDadosIDMAcertoFinanceiro(ea.getAb80ByEa01ent(), cc, ab, da, idmAcertoFinanceiro, idmAcertoFinanceiroNomeArquivo);

					// Printing happens before the commit, so a printer or report error reaches the
					// catch below and undoes all database writes.
					for (int i = 0; i < idmAcertoFinanceiroNumeroCopias; i++) {
						ReportUtils.imprimirJasperPrintByNomeImpressora(javaPrintIdmAcertoFinanceiro, spvcfg.getNomeImpressoraIDM());
					}
				}
			}
			
			//deleta a notificacao
			if (cc != null) {
				// The notification is removed last, after everything else succeeded, in the same
				// transaction.
				dao.delete(cc); //este método realmente deleta o registro
			}
			
			RootDAO.commit(transaction);
			
		}
		catch(Exception e) {
			RootDAO.rollback(transaction);
			// The original exception is rethrown after rollback, so callers see the real cause.
			throw e;
		}
		finally {
			// The session is closed whether the commit or the rollback ran.
			RootDAO.closeSession(transaction);
		}
	}
	
	/**
	 * Returns null when ea01 is null. Otherwise it extends abaobs with sale-document references,
	 * the return-document reference and one line per returned item.
	 */
	public String comporObsItensDevolvidos(final String abaobs, final Ea01 ea01) {
		
		if (ea01 == null) return null;
		
		final Decimal cas = RootDAO.factory.getAb01DAO().findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");

		// A missing CAS parameter stops the method before any text is built. Its integer value is
		// what selects the quantity passed to getValor for each item.
		if (cas == null) throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");

		// Three decimals with at least one integer digit: 2.5 prints "2.500" and 0.25 prints
		// "0.250".
		final DecimalFormat df = new DecimalFormat("##0.000");

		String retorno = abaobs;
		
		if ((ea01.getEa016s() != null)&&(ea01.getEa016s().size() > 0)) {
			for (final Ea016 ea016 : ea01.getEa016s()) {
				// A newline is added only when text already exists. With a null abaobs and two
				// references, the result is "Ref. Doc. de Venda A - 10\nRef. Doc. de Venda B -
				// 11".
				retorno = (((retorno != null)&&(retorno.length() > 0)) ? (retorno + "\n") : "") + "Ref. Doc. de Venda " + ea016.getAb15().getAb15codigo() + " - " + ea016.getEa016num();			
			}
		}
		
		// This line always begins with a newline, so text that was empty up to here starts with
		// "\n".
		retorno = ((retorno != null) ? retorno : "") + "\nRef. Doc. de Devolução "+ ea01.getAb15ByEa01tipo().getAb15codigo() + " - " + ea01.getEa01num() + "\nItens:";

		//seta a lista de itens para um TreeSet para que a lista seja ordenada
		final Set<Ea011> sortedSet = new TreeSet<Ea011>(new Comparator<Ea011>() {
			@Override
			public int compare(final Ea011 o1, final Ea011 o2) {
				return o1.getEa011seq().compareTo(o2.getEa011seq());
			}
		});
		sortedSet.addAll(ea01.getEa011s());

		for (final Ea011 ea011 : sortedSet) {
			// Each item line reads as "quantity - description", for example "1.000 - description".
			retorno += "\n" + df.format(ea011.getValor(cas.intValue())) + " - " + ea011.getEa011descr();
		}

		return retorno;
	}

	/**
	 * Returns null when no kind is given, there is no customer, or there is no active company.
	 * Throws ValidacaoException when the report file does not exist.
	 */
	public JasperPrint getDadosIDMAcertoFinanceiro(final Ab80 ab80Cli, final Cc10 cc, final Ab39 ab, final Da11 da, final Integer idmAcertoFinanceiro, final String idmAcertoFinanceiroNomeArquivo) throws Exception {

		if (idmAcertoFinanceiro == null) return null;

		if (ab80Cli == null) return null;

		final File idmConsumidorFile = new File(idmAcertoFinanceiroNomeArquivo);

  		if (!idmConsumidorFile.exists()) throw new ValidacaoException("Arquivo do IDM "+ idmAcertoFinanceiroNomeArquivo +" não foi encontrado");

  		// The file must hold a compiled JasperReport object, which is cast directly.
  		JasperReport report = (JasperReport) JRLoader.loadObject(idmConsumidorFile);
		Map<String, Object> parameters = new HashMap<String, Object>();	

		Aa65 empresaAtiva = this.getVariaveisDoSistema().getEmpresaAtiva();
		
		if (empresaAtiva == null) return null;
		
		parameters.put("EMPRESA_CODIGO", empresaAtiva.getAa65codigo());
		parameters.put("EMPRESA_NA", empresaAtiva.getAa65na());
		parameters.put("EMPRESA_RS", empresaAtiva.getAa65rs());
		parameters.put("EMPRESA_ENDERECO", empresaAtiva.getAa65endereco());
		parameters.put("EMPRESA_NUMERO", empresaAtiva.getAa65numero());
		parameters.put("EMPRESA_BAIRRO", empresaAtiva.getAa65bairro());
		parameters.put("EMPRESA_MUNICIPIO", empresaAtiva.getAa601ByAa65municipio().getAa601nome());
		parameters.put("EMPRESA_UF", empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60uf());
		parameters.put("EMPRESA_DDD", empresaAtiva.getAa65dddfone());
		parameters.put("EMPRESA_FONE", empresaAtiva.getAa65fone());
		parameters.put("EMPRESA_NI", empresaAtiva.getAa65ni());
		parameters.put("EMPRESA_IE", empresaAtiva.getAa65ie());
		parameters.put("ATENDENTE_USUARIO", this.getVariaveisDoSistema().getUsuarioLogado().getAa30user());
		parameters.put("ATENDENTE_NOME", this.getVariaveisDoSistema().getUsuarioLogado().getAa30nome());
		// The agent name is filled only when both the notification and its entity are present.
		parameters.put("AGENTE", (cc != null) ? ((cc.getAb80() != null) ? cc.getAb80().getAa80().getAa80na() : null) : null); 
		parameters.put("OBSERVACAO", (cc != null) ? cc.getCc10obs() : null); 
		parameters.put("ENTIDADE_TELA_CODIGO", ab80Cli.getAb80codigo());
		parameters.put("ENTIDADE_TELA_RS", ab80Cli.getAa80().getAa80nome());
		parameters.put("ENTIDADE_TELA_NA", ab80Cli.getAa80().getAa80na());
		parameters.put("ENTIDADE_TELA_ENDERECO", ab80Cli.getAa80().getAa80endereco());
		parameters.put("ENTIDADE_TELA_NUMERO", ab80Cli.getAa80().getAa80numero());
		parameters.put("ENTIDADE_TELA_COMPLEM", ab80Cli.getAa80().getAa80complem());
		parameters.put("ENTIDADE_TELA_BAIRRO", ab80Cli.getAa80().getAa80bairro());
		// Municipality, postal code and state stay null when the customer's address lacks them.
		parameters.put("ENTIDADE_TELA_MUNICIPIO", (ab80Cli.getAa80().getAa601() != null)?ab80Cli.getAa80().getAa601().getAa601nome():null);
		parameters.put("ENTIDADE_TELA_CEP", (ab80Cli.getAa80().getAa62ByAa80cep()!=null)?ab80Cli.getAa80().getAa62ByAa80cep().getAa62cep():null);
		parameters.put("ENTIDADE_TELA_DDD", ab80Cli.getAa80().getAa80ddd());
		parameters.put("ENTIDADE_TELA_FONE", ab80Cli.getAa80().getAa80fone());
		parameters.put("ENTIDADE_TELA_UF", (ab80Cli.getAa80().getAa601() != null) ? ab80Cli.getAa80().getAa601().getAa60().getAa60uf() : null);
		parameters.put("DATA_IMPRESSAO", new Date());
		
		// Kind-specific values are added last. The voucher and paid-return kinds require their
		// record and throw when it is missing.
		if (idmAcertoFinanceiro.equals(1)) { //vale
			if (ab == null) throw new ValidacaoException("Não foi encontrado o vale para se efetuar a impressão.");
			parameters.put("VALE_NUMERO", ab.getAb39num());
			parameters.put("VALE_EMISSAO", ab.getAb39emis());
			parameters.put("VALE_CONSUMIDOR", ab.getAb39consumidor());
			parameters.put("VALE_OBS", ab.getAb39obs());
			parameters.put("VALE_VALOR", ab.getAb39valor());
		}
		else if (idmAcertoFinanceiro.equals(2)) { //devolucao paga
			if (da == null) throw new ValidacaoException("Não foi encontrado o lançamento financeiro de retirada do caixa (pagamento ao cliente).");
			parameters.put("DEVOLUCAO_PAGA_VALOR", da.getDa11valor());
		}
		else if (idmAcertoFinanceiro.equals(3)) { //notificacao contas a receber
			parameters.put("NOTIFICACAO_CONTAS_RECEBER_VALOR", cc.getCc10vlracerto());
		}

		// The report is filled from parameters alone, with no data source or connection.
		return JasperFillManager.fillReport(report, parameters);
	}

}
