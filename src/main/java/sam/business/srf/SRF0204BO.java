/*
 * Records a batch of transport documents and, optionally, one grouped financial document, all
 * inside a single transaction. For each row of conhecimentos it builds a one-item MultiMap, has
 * Ea01BO generate, process and persist an Ea01 document, then creates Ea09 links to origin
 * documents and apportions the new document's total over them. While doing so it accumulates each
 * row's total by cost center and nature in centrosNaturezas. When a positive invoice number, a
 * positive invoice value and at least one installment are given, it then creates one Da02 per
 * installment row, splits it over those accumulated totals and saves it through Da02BO. Any
 * exception, including cancellation, rolls back the whole batch.
 */
package sam.business.srf;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sam.business.scf.Da02BO;
import sam.business.scf.SCFBO;
import sam.business.scv.Ea01BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab40DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea09DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import cadastro.Ab02;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab31;
import cadastro.Ab40;
import cadastro.Ab49;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.scf.Da02;
import sam.vo.scf.Da021;
import sam.vo.scf.Da0211;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea013;
import sam.vo.srf.Ea09;

/**
 * Relies on ProcessoMultitec for thread control, cancellation checks, progress messages, system
 * variables and transaction opening.
 */
public class SRF0204BO extends ProcessoMultitec {

	/**
	 * entidade, parametro and item are dereferenced without null checks, and
	 * parametro.getAb18oper() is compared with equals, so it must be non-null. A null campoRateio
	 * turns off apportionment to origin documents; conhecimentos may be null or empty, in which
	 * case only the grouped financial step can run.
	 */
	public void gravarConhecimentosTransporte(MultiMap conhecimentos, Ab80 entidade, Ab18 parametro, 
		Ab50 item, Ab19 local, Ab31 condicaoPagamento, Ab15 tipoDocumento, Ab15 tipoDocumentoScf,
		Integer numeroFatura, Date emissao, Date dataEntrada, String historico,
		Decimal valorFatura, MultiMap parcelas, String observacaoParcela,
		Integer campoRateio) throws ThreadCanceladaException, Exception, ValidacaoException {
		
		// Declared outside the try so that the catch blocks and finally can roll back and close
		// it.
		Transaction ts = null;
		
		try {
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ab20DAO ab20DAO = RootDAO.factory.getAb20DAO();
			Ab40DAO ab40DAO = RootDAO.factory.getAb40DAO();
			Ab80DAO ab80DAO = RootDAO.factory.getAb80DAO();
			Ea09DAO ea09DAO = RootDAO.factory.getEa09DAO();
			Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();
			
			// Both BOs get this process's thread control so that they run under the same control
			// as this process.
			Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();
			ea01BO.setControleThread(this.getControleThread());
			Da02BO da02BO = ProcessoMultitec.factory.getDa02BO();
			da02BO.setControleThread(this.getControleThread());
			SCFBO scfbo = ProcessoMultitec.factory.getSCFBO();
			
			ts = openTransaction();
			ts.beginTransaction();
			
			// The three parameters are mandatory; their integer values select "vlr" column
			// indexes. If CAMPOTOTALGERAL held 5, each row's total would be read from column
			// "vlr5".
			Decimal campoTotalGeral = ab01DAO.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
			if (campoTotalGeral==null)
				throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");
			
			Decimal campoFrete = ab01DAO.findOneDecimalByCcp("CAMPOFRETE", "CAS");
			if (campoFrete==null)
				throw new ValidacaoException("Parâmetro CAMPOFRETE - CAS não encontrado.");

			Decimal campoFreteRed = ab01DAO.findOneDecimalByCcp("CAMPOFRETERED", "CAS");
			if (campoFreteRed==null)
				throw new ValidacaoException("Parâmetro CAMPOFRETERED - CAS não encontrado.");
			
			// Keyed by cost center id, each entry holding an accumulated "valor" and a "mapNat"
			// map from nature id to Decimal. It spans all rows, so the later installment split
			// uses totals over the whole batch.
			MultiKeyMap centrosNaturezas = new MultiKeyMap("ab20id, valor, mapNat");
			if (conhecimentos!=null&&conhecimentos.size()>0) {				
				for (int i=0 ; i<conhecimentos.size() ; i++) {
					Integer id = conhecimentos.getValorInteger(i, "ea01num");
					String serie = conhecimentos.getValorString(i, "ea01serie");
					Date emis = conhecimentos.getValorDate(i, "ea01dtemis");
					Date entrada = conhecimentos.getValorDate(i, "ea01dtes");
					String chave = conhecimentos.getValorString(i, "ea01chavenfe");
					String protocolo = conhecimentos.getValorString(i, "ea01protnfe");
					Integer despFrete = conhecimentos.getValorInteger(i, "ea012despfrete");
					Integer despFreteRed = conhecimentos.getValorInteger(i, "ea012despfretered");
					Decimal vlrTotal = conhecimentos.getValorDecimal(i, "vlr"+campoTotalGeral.intValue());
					String pathXML = conhecimentos.getValorString(i, "pathCTe");
					String pathXMLBackup = conhecimentos.getValorString(i, "pathCTeBackup");
					Integer tipoCTE = conhecimentos.getValorInteger(i, "ea01tpcte");
					Date dtVencNominal = conhecimentos.getValorDate(i, "vctoNominal");
					Date dtVencReal = conhecimentos.getValorDate(i, "vctoReal");
					Long muniPrest = conhecimentos.getValorLong(i, "ea012emunicipio");
					Long muniInic = conhecimentos.getValorLong(i, "ea012smunicipio");
					
					// Checked before each row; the exception reaches the generic catch, so rows
					// already written in this call are rolled back too.
					if (this.isCancelado())
						throw new ThreadCanceladaException();
					
					this.setMensagem("Gravando Conhecimento de Transporte "+id);
					// A fresh single-row item map per document; its vlr0..vlr129 columns must
					// match the 130-iteration copy loop below.
					MultiMap linha = new MultiMap("ea011item, ea011descr, ea011espec, ea011umc, ea011dtentrega, ea011dtfabric, ea011dtvalid, ea011nat, ea011cc, ea011msg, ea011cfop, ea011csticms, ea011cstpis, ea011cstcofins, ea011totecf, ea011un, ea0111lote, ea0111dtfabric, ea0111dtvalid, ea0111tipobc, ea0111tipoprod, ea0112uso, ea0113chassi, ea0113oper, ea0113cnpj, ea0113uf, mapDetalhamento, " +
							"vlr0, vlr1, vlr2, vlr3, vlr4, vlr5, vlr6, vlr7, vlr8, vlr9, vlr10, vlr11, vlr12, vlr13, vlr14, vlr15, vlr16, vlr17, vlr18, vlr19, vlr20, vlr21, vlr22, vlr23, vlr24, vlr25, vlr26, vlr27, vlr28, vlr29, vlr30, vlr31, vlr32, vlr33, vlr34, vlr35, vlr36, vlr37, vlr38, vlr39, vlr40, vlr41, vlr42, vlr43, vlr44, vlr45, vlr46, vlr47, vlr48, vlr49, vlr50, vlr51, vlr52, vlr53, vlr54, vlr55, vlr56, vlr57, vlr58, vlr59, vlr60, vlr61, vlr62, vlr63, vlr64, vlr65, vlr66, vlr67, vlr68, vlr69, vlr70, vlr71, vlr72, vlr73, vlr74, vlr75, vlr76, vlr77, vlr78, vlr79, vlr80, vlr81, vlr82, vlr83, vlr84, vlr85, vlr86, vlr87, vlr88, vlr89, vlr90, vlr91, vlr92, vlr93, vlr94, vlr95, vlr96, vlr97, vlr98, vlr99, vlr100, vlr101, vlr102, vlr103, vlr104, vlr105, vlr106, vlr107, vlr108, vlr109, vlr110, vlr111, vlr112, vlr113, vlr114, vlr115, vlr116, vlr117, vlr118, vlr119, vlr120, vlr121, vlr122, vlr123, vlr124, vlr125, vlr126, vlr127, vlr128, vlr129");
					linha.addRow();
					linha.setValueAt(item.getAb50id(), 0, "ea011item");	
					linha.setValueAt(item.getAa50().getAa50na(), 0, "ea011descr");
					linha.setValueAt(item.getAa50().getAa50espec(), 0, "ea011espec");
					
					// Cost center and nature are required on every row; one missing value aborts
					// the whole batch.
					Ab20 cc = (Ab20)conhecimentos.getValueAt(i, "ea011cc");
					if (cc==null) {
						throw new ValidacaoException("Não foi encontrado centro de custo para conhecimento de transporte.");
					}
					linha.setValueAt(cc.getAb20id(), 0, "ea011cc");
					
					Ab40 nat = (Ab40)conhecimentos.getValueAt(i, "ea011nat");
					if (nat==null) {
						throw new ValidacaoException("Não foi encontrada natureza para conhecimento de transporte.");
					}
					linha.setValueAt(nat.getAb40id(), 0, "ea011nat");					
					
					linha.setValueAt(conhecimentos.getValorLong(i, "ea011cfop"), 0, "ea011cfop");
					linha.setValueAt(conhecimentos.getValorLong(i, "ea011csticms"), 0, "ea011csticms");					
					linha.setValueAt(conhecimentos.getValorLong(i, "ea011cstpis"), 0, "ea011cstpis");
					linha.setValueAt(conhecimentos.getValorLong(i, "ea011cstcofins"), 0, "ea011cstcofins");
					linha.setValueAt(conhecimentos.getValorDate(i, "ea011dtentrega"), 0, "ea011dtentrega");
					
					// Registers this row's total under its cost center and nature for the grouped
					// financial split done after the loop.
					ea01BO.adicionaCentroCustoNatureza(centrosNaturezas, vlrTotal, cc.getAb20id(), nat.getAb40id());
					
					// Copies every value column from the row into the item, so the generated
					// document takes its amounts from the item, not from the header zeros passed
					// below.
					for (int c=0 ; c<130 ; c++)
						linha.setValueAt(conhecimentos.getValorDecimal(i, "vlr"+c), 0, "vlr"+c);
					
					// Validated on every row even though it depends only on parametro, so an
					// invalid setting fails before any document is generated.
					Ab15 tipo = parametro.getAb15ByAb18doctipo();
					if (tipo==null)
						throw new ValidacaoException("Tipo de Documento informado no Parâmetro de Cálculo está inválido.");
					
					// Stays "0" unless the document type has ab15enthomon equal to 1; then it
					// becomes "@" followed by the emission date formatted as yyyyMMdd.
					String homon = "0";
					if (tipo.getAb15enthomon().equals(1))
						homon = "@"+new SimpleDateFormat("yyyyMMdd").format(emis);
					
					// Both the NF type and the freight type are 1 when ab18oper is 0 and 0
					// otherwise; the payment condition and collection type pass null when absent.
					Ea01 documento = ea01BO.gerarDocumento( 
							/* gerarItensOrig */
							true, 
							/* itens */
							linha, 
							/* cod. parametro */ 
							parametro.getAb18id(), 
							/* tipo doc. */
							tipoDocumento, 
							/* num. doc. */
							id, 
							/* série */
							serie, 
							/* tipo NF */
							parametro.getAb18oper().equals(0) ? 1 : 0, 
							/* emissão */
							emis,
							/* entrada */
							entrada,
							/* tipo de frete */
							parametro.getAb18oper().equals(0) ? 1 : 0, 
							/* fornecedor */
							entidade.getAb80id(), 
							null, 
							null, 
							null,
							null, 
							null, 
							null, 
							/* valor dos produtos */
							new Decimal(0), 
							/* valor da emb */
							new Decimal(0), 
							/* valor do frete */
							new Decimal(0), 
							/* valor do seguro */
							new Decimal(0),
							/* valor das despesas */
							new Decimal(0), 
							null, 
							/* condição de pagto */
							condicaoPagamento!=null ? condicaoPagamento.getAb31id() : null, 
							/* tipo da cobrança */
							parametro.getAb15ByAb18viapgto()!=null ? parametro.getAb15ByAb18viapgto().getAb15id() : null, 
							0, 
							homon, 
							this.getVariaveisDoSistema().getUsuarioLogado().getAa30id(), 
							null, 
							null, 
							null, 
							chave, 
							protocolo, 
							tipoCTE, 
							null,
							null, 
							null, 
							despFrete, 
							despFreteRed, 
							null, 
							null, 
							null, 
							0, 
							null,
							muniPrest,
							muniInic, 
							"SRF0204");
					// The XML paths are set after generation but before manipularDocumento, so
					// they are part of the processed document.
					documento.setPathNFe(pathXML);
					documento.setPathNFeBackup(pathXMLBackup);					
					// With a grouped invoice the document only gets an observation line ("FATURA
					// Nr. " plus the number adjusted to 9 characters) appended to any existing
					// text. The due-date branch runs only when no positive invoice number is
					// given.
					if (numeroFatura!=null&&numeroFatura.compareTo(0)>0) {
						if (valorFatura!=null&&valorFatura.compareTo(0.0)>0&&parcelas!=null&&parcelas.size()>0) {
							String fatura = "FATURA Nr. "+StringUtils.ajustarCampo(numeroFatura, 9);
							String obs = documento.getEa01obs1();
							if (obs!=null&&obs.length()>0)
								obs = obs+"\n"+fatura;
							else
								obs = fatura;
							documento.setEa01obs1(obs);
						}
					}
					else if (dtVencNominal!=null||dtVencReal!=null) {
						// Per-row due dates require exactly one generated installment. If only the
						// nominal date is given, the real date copies it, and vice versa.
						if (documento.getEa013s()==null||documento.getEa013s().size()!=1)
							throw new ValidacaoException("Se informada data de Vencimento Nominal ou Real no Conhecimento de Transporte,\n então, a condição de pagamento deve gerar uma parcela.");
						if (dtVencNominal==null)
							dtVencNominal = dtVencReal;
						if (dtVencReal==null)
							dtVencReal = dtVencNominal;
						for (Ea013 parc : documento.getEa013s()) {
							parc.setEa013dtvcton(dtVencNominal);
							parc.setEa013dtvctor(dtVencReal);
						}
					}
					
					// Processed with the financial flag set to 1 and the stock flag set to 0, in
					// insert mode "i".
					ea01BO.manipularDocumento(
							documento, false, 
							"SRF0204", 
							/* financeiro */
							1, 
							/* estoque */
							0, 
							"i", 
							/* somente atualizar */
							0);
					
					// The tenth argument is the negation of the grouped-invoice test used after
					// the loop, so it is false exactly when a grouped financial document will be
					// created; keep both conditions in sync.
					ea01BO.gravarDadosSistemasIntegrados(
							documento, 
							"i",
							null, 
							null, 
							null, 
							new Decimal(0), 
							true, 
							"SRF0204", 
							true, 
							!(numeroFatura!=null&&numeroFatura.compareTo(0)>0&&valorFatura!=null&&valorFatura.compareTo(0.0)>0&&parcelas!=null&&parcelas.size()>0), 
							true,
							true,
							true);
					
					// Maps each origin document id to an int that later picks the freight column:
					// 0 selects CAMPOFRETE, anything else CAMPOFRETERED.
					Map documentosOrigens = (Map)conhecimentos.getValueAt(i, "ea01ids");
					if (documentosOrigens!=null&&documentosOrigens.size()>0) {
						// Origin links are rejected when ab18oper is 1.
						if (parametro.getAb18oper().equals(1))
							throw new ValidacaoException("Não é permitido vincular documentos origem quando utilizado PCD de Saída.");
						// Origin documents are loaded and summed only when an apportionment field
						// is given.
						List documentosOrigensDocs = campoRateio!=null ? new ArrayList() : null;
						Decimal valorOrigens = new Decimal(0);						
						for (Long idOrigem : (Set<Long>)documentosOrigens.keySet()) {
							int campo = (Integer)documentosOrigens.get(idOrigem);
							// An existing link between this origin and the new document is treated
							// as a duplicate and aborts the batch.
							Ea09 ea09 = ea09DAO.findByUniqueKey(idOrigem, documento.getEa01id());
							if (campoRateio!=null) {
								Ea01 docOrigem = ea01DAO.get(idOrigem, false);
								valorOrigens = valorOrigens.sum(docOrigem.getValor(campoRateio));
								documentosOrigensDocs.add(docOrigem);
							}
							if (ea09==null) {
								ea09 = new Ea09();
								ea09.setEa01ByEa09doc(ea01DAO.load(idOrigem));
								ea09.setEa01ByEa09docct(documento);
								ea09.setEa09ctrl(campo);
								ea09DAO.saveOrUpdate(ea09);
							}
							else {
								throw new ValidacaoException("O C.T. "+documento.getAb15ByEa01tipo().getAb15codigo()+"-"+documento.getEa01num()+" já foi vinculado no documento "+ea09.getEa01ByEa09doc().getAb15ByEa01tipo().getAb15codigo()+"-"+ea09.getEa01ByEa09doc().getEa01num()+".");
							}
						}
						
						// The positive-sum check also confirms that the apportionment field holds
						// values. Example: a document total of 100.00 and origins with 30 and 70
						// in that field give the first origin 100×30/100 = 30.00, and the last
						// gets 100.00 − 30.00 = 70.00. The last origin in key-set order always
						// absorbs rounding.
						if (documentosOrigensDocs!=null&&documentosOrigensDocs.size()>0&&valorOrigens.compareTo(0.0)>0) { // através do valorOrigens também já conferi o campo de rateio
							Decimal valorDocumento = documento.getValor(campoTotalGeral.intValue());
							Decimal valorJaRateado = new Decimal(0);
							int count = 0;
							for (Ea01 doc : (List<Ea01>)documentosOrigensDocs) {
								Decimal vlrItem = new Decimal(0);
								if (count+1!=documentosOrigensDocs.size())
									vlrItem = valorDocumento.multiply(doc.getValor(campoRateio).divide(valorOrigens, Scale.ROUND_34)).round(2);
								else
									vlrItem = valorDocumento.subtract(valorJaRateado);
								// The value is written to the chosen freight column, spread by
								// efetuarRateio using the apportionment field, and then saved.
								int campoGrav = (Integer)documentosOrigens.get(doc.getEa01id());
								doc.setValor((campoGrav==0 ? campoFrete.intValue() : campoFreteRed.intValue()), vlrItem);
								ea01BO.efetuarRateio(doc, vlrItem, campoRateio.intValue(), (campoGrav==0 ? campoFrete.intValue() : campoFreteRed.intValue()));
								ea01DAO.saveOrUpdate(doc);
								valorJaRateado = valorJaRateado.sum(vlrItem);
								count++;
							}
						}
					}
				}
			}
			
			// Runs once after all rows, with the same condition that decided the
			// gravarDadosSistemasIntegrados flag.
			if (numeroFatura!=null&&numeroFatura.compareTo(0)>0&&valorFatura!=null&&valorFatura.compareTo(0.0)>0&&parcelas!=null&&parcelas.size()>0) {
				if (this.isCancelado())
					throw new ThreadCanceladaException();
				
				this.setMensagem("Gerando documento agrupado no SCF");
				
				// These checks come after all rows are processed, so a failure here also rolls
				// back every document written above.
				if (emissao==null)
					throw new ValidacaoException("Necessário informar a emissão para gerar documento no SCF.");
				if (dataEntrada==null)
					throw new ValidacaoException("Necessário informar a data de entrada para gerar documento no SCF.");
				if (tipoDocumentoScf==null)
					throw new ValidacaoException("Necessário informar o tipo de documento para gerar documento no SCF.");				
				
				Decimal valorTotal = valorFatura;
				Decimal valorGerado = new Decimal(0);
				
				// The bank and operation type come from the entity when set, otherwise from the
				// calculation parameter.
				Ab02 banco = entidade.getAb02ByAb80fport();
				if (banco==null&&parametro!=null)
					banco = parametro.getAb02();
				
				Ab19 tipo = entidade.getAb19ByAb80foper();
				if (tipo==null)
					tipo = parametro.getAb19ByAb18operacao();
				
				for (int i=0 ; i<parcelas.size() ; i++) {
					if (this.isCancelado())
						throw new ThreadCanceladaException();
					
					// The last installment ignores its own vlrParcela and takes the remainder.
					// With an invoice of 100.00 and earlier installments of 33.33 and 33.33, the
					// third gets 33.34.
					Decimal valorParcela = new Decimal(0);
					if (i+1==parcelas.size())
						valorParcela = valorTotal.subtract(valorGerado);
					else
						valorParcela = parcelas.getValorDecimal(i, "vlrParcela");
					// The installment's share of the invoice; valorTotal is positive inside this
					// block, so the zero fallback is not reached here. Example: 33.33/100.00 gives
					// 0.3333.
					Decimal perc = valorTotal.compareTo(0.0)>0 ? 
						valorParcela.divide(valorTotal, Scale.ROUND_34) : 
						new Decimal(0);
					int numeroParcela = parcelas.getValorInteger(i, "numero");
					String nomeParc = scfbo.obterNomeParcela(parcelas.size(), numeroParcela, tipoDocumentoScf.getAb15nomeparc());					
					
					String obsParcela = parcelas.getValorString(i, "obs");
					// The general observation is appended to any per-installment observation on a
					// new line.
					if (observacaoParcela!=null) {
						if (obsParcela==null)
							obsParcela = observacaoParcela;
						else
							obsParcela += "\n"+observacaoParcela;
					}
					
					// An installment can name its own entity id; otherwise the batch entity is
					// used.
					Long ab80id = parcelas.getValorLong(i, "ab80id");
					Ab80 entidadeParc = ab80id==null ? entidade : ab80DAO.load(ab80id);
					
					Da02 da02 = new Da02();
					
					// Checked per installment, so a missing launch code fails on the first one and
					// rolls everything back.
					Ab49 lancto = parametro.getAb49ByAb18codlctscf();
					if (lancto==null)
						throw new ValidacaoException("Necessário ter Código de Lançamento Financeiro (Receber/Pagar) no Parâmetro de Cálculo.");
					da02.comporEntidade(
							/* empresa centralizadora */
							this.getVariaveisDoSistema().getEmpresaCentralizadora(da02.getNomeEmpCentralizadora()),
							/* código lançto */
							lancto,
							lancto.getAb49descr(),
							lancto.getAb49descr(),
							/* ctrl */
							1,
							entidadeParc,
							tipoDocumentoScf, 
							numeroFatura, 
							nomeParc, 
							historico, 
							0, 
							banco, 
							tipo, 
							/* loja */
							null,
							/* zero departamentos */
							0,
							/* zerar centros de custo */
							0, 
							/* tabela padrão */
							null, 
							null, 
							dataEntrada, 
							emissao, 
							parcelas.getValorDate(i, "dtVctoNominal"), 
							parcelas.getValorDate(i, "dtVctoReal"), 
							null, 
							null, 
							null, 
							/* valor bruto */
							valorParcela, 
							/* multa */
							parcelas.getValorDecimal(i, "multa"), 
							parcelas.getValorDecimal(i, "juros"), 
							parcelas.getValorDecimal(i, "encargos"), 
							parcelas.getValorDecimal(i, "desconto"), 
							parcelas.getValorDate(i, "dtLimiteConcDesc"), 
							new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), 
							new Decimal(0), 
							null, null, null, null, 
							null,
							new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0),
							null, null,
							0, 
							null, "SRF0204", null, 
							obsParcela, 
							MetodosDiversos.getDataUsrUltimaAlteracao(), 
							this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
					
					valorGerado = valorGerado.sum(valorParcela);
					Decimal valorGeradoRateio = new Decimal(0);
					
					int count = 0;
					// Each cost center except the last gets its accumulated total × perc, rounded
					// to 2 places, and the last gets the remainder of the installment. Example:
					// totals of 60 and 40, an invoice of 200 and an installment of 100 give perc
					// 0.5, so the first center gets 30.00 and the last 100 − 30 = 70.00, because
					// row totals and invoice value are not reconciled.
					if (centrosNaturezas!=null&&centrosNaturezas.size()>0) {						
						for (Object chave : centrosNaturezas.keySet()) {
							Ab20 centroCusto = ab20DAO.get((Long)chave);
							Decimal valor = centrosNaturezas.getValorDecimal(chave, "valor");
							Decimal valorCentroCusto = new Decimal(0);
							if (count+1==centrosNaturezas.size())
								valorCentroCusto = valorParcela.subtract(valorGeradoRateio);
							else
								valorCentroCusto = valor.multiply(perc).round(2);
							valorGeradoRateio = valorGeradoRateio.sum(valorCentroCusto);
							// Non-positive shares create no entry but are still counted in
							// valorGeradoRateio and in the position count.
							if (valorCentroCusto.compareTo(0.0)>0) {
								Da021 da021 = new Da021();
								da021.comporEntidade(da02, centroCusto, valorCentroCusto);
								Decimal valorGeradoRateioNat = new Decimal(0);
								int countNat = 0;
								// Natures within a center follow the same rule: each non-last
								// nature gets its value × perc rounded to 2, and the last gets
								// what remains of the center's share.
								Map mapNat = (Map)centrosNaturezas.getValueAt(chave, "mapNat");
								for (Long nat : (Set<Long>)mapNat.keySet()) {
									Ab40 natureza = ab40DAO.get(nat);
									Decimal valorNat = (Decimal)mapNat.get(nat);
									Decimal valorGerar = new Decimal(0);
									if (countNat+1==mapNat.size())
										valorGerar = valorCentroCusto.subtract(valorGeradoRateioNat);
									else
										valorGerar = valorNat.multiply(perc).round(2);
									valorGeradoRateioNat = valorGeradoRateioNat.sum(valorGerar);
									if (valorGerar.compareTo(0.0)>0) {
										Da0211 da0211 = new Da0211();
										da0211.comporEntidade(da021, natureza, valorGerar);
									}
									countNat++;
								}
							}
							count++;
						}
					}
					// Each installment is saved as its own financial document inside the shared
					// transaction.
					da02BO.gravaDocumentoFinanceiro(da02);
				}
			}
			
			// Commits only after every row and installment succeeds.
			RootDAO.commit(ts);
		}
		catch (ValidacaoException e) {
			// Both catch blocks roll back the whole batch and rethrow the same exception.
			RootDAO.rollback(ts);
			throw e;
		}
		catch (Exception e) {
			RootDAO.rollback(ts);
			throw e;
		}
		finally {
			// The session is closed on every path, after the commit or rollback.
			RootDAO.closeSession(ts);
		}
	}
	
}
