/*
 * Builds JasperReports prints for fiscal documents and orders, and emails them as PDFs. The main
 * path resolves a compiled report file, either the path given or one per row, and fills it one
 * document at a time. Each fill gets a main dataset from the DAOs plus child datasets chosen by
 * the subreport type names the report declares, and the pages are appended into one JasperPrint
 * tagged "IDM". Other paths fill a report from stored NF-e XML files read through JAXB, and build
 * invoice, label, service-order and quality-certificate reports. The five DAO fields are the only
 * instance state, and several methods also append the ids they print to a caller-supplied list.
 */
package sam.business.srf;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.mail.util.ByteArrayDataSource;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import sam.business.kernel.Email;
import sam.business.kernel.IdmBO;
import sam.business.scq.SCQBO;
import sam.business.srf.jaxbnfe.TNfeProc;
import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scq.Bb10DAO;
import sam.dao.srf.Ea0114DAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea012DAO;
import sam.dao.srf.Ea013DAO;
import sam.dao.srf.Ea018DAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea101DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.MultitecXmlNfeDataSource;
import sam.kernel.relatorio.dataset.XmlNfeDataSet;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.Custom;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa48;
import cadastro.Ab45;
import sam.vo.scf.Da02;

/**
 * Extends ProcessoMultitec, which supplies the session variables, thread control, cancellation
 * check and progress messages used below.
 */
public class SRF3001BO extends ProcessoMultitec{   
	
	/**
	 * DAO fields are taken from RootDAO.factory once per instance; other DAOs are fetched from the
	 * factory inside each method call.
	 */
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();
	private Ea013DAO ea013Dao = RootDAO.factory.getEa013DAO();
	private Ea018DAO ea018Dao = RootDAO.factory.getEa018DAO();
	private Ea101DAO ea101Dao = RootDAO.factory.getEa101DAO();
	
	/**
	 * Selects the documents to print with the given filters, then branches. With imprimirDanfeXML
	 * it fills from stored XML files, and gerarBoleto is not used on that branch. Otherwise it
	 * fills the report per document. On both branches the ids of printed documents are appended to
	 * ids.
	 */
	public JasperPrint getDadosIDMDocumento(Long tipo, ParametrosWhere where, Date inicio, Date fim, ParametrosWhere whereEntidade, Long entidade, int ordem, List<Long> ids, String caminhoIDM, boolean ignorarImpressos, boolean ignorarSemPCD, boolean imprimirDanfeXML, int numeroMaximo, boolean manterNumeracao, boolean gerarBoleto) throws Exception{
		
		ListResultSet listResultSet = ea012Dao.findIdsAndPcdNfEmitir(tipo, where, inicio, fim, whereEntidade, entidade, ignorarImpressos, ignorarSemPCD, numeroMaximo, manterNumeracao);
						
		// An empty selection is rejected with a user-facing validation message before any report
		// or XML file is opened.
		if(listResultSet.size()==0) throw new ValidacaoException("Não foram encontrados registros para exibição.");
								
		if(imprimirDanfeXML)
			return criaDadosIDMDanfeXml(listResultSet, caminhoIDM, ordem, ids);
		else
			return criaDadosIDMDocumento(listResultSet, caminhoIDM, ordem, ids, gerarBoleto);					
	}

	/**
	 * Prints every order belonging to the chosen lots, one order at a time. All pages are merged
	 * into the first order's JasperPrint. The ids of printed orders go into a throwaway list, so
	 * the caller gets none back.
	 */
	public JasperPrint getDadosIDMDocumento(Long[] lotesPedidos, int ordem, String caminhoIDM) throws Exception{
		
		if(lotesPedidos==null || lotesPedidos.length==0) throw new ValidacaoException("Não foi escolhido lote para se imprimir os pedidos.");
		
		// A null or empty list of orders means the lots gave nothing to print, which is reported
		// as a validation error.
		List<Long> pedidos = ea101Dao.findIdsPedidosByIdsLotes(lotesPedidos);
		
		if(pedidos==null || pedidos.size()==0) throw new ValidacaoException("Não foram encontrados os pedidos a partir dos lotes escolhidos.");
		
		JasperPrint jasperPrintEspelho = null;
		
		// Example: if order A fills 3 pages and order B fills 2, the result is A's print with B's
		// 2 pages appended, giving 5 pages in order.
		for(Long idPedido : pedidos){
			
			ListResultSet listResultSet = ea012Dao.findIdsAndPcdNfEmitirByIdDocumento(idPedido); 
													
			// A single order with no printable rows aborts the whole batch, even if other orders
			// were fine.
			if(listResultSet.size()==0) throw new ValidacaoException("Não foram encontrados registros para exibição.");
			
			JasperPrint jasperPrintEspelhoDoc = criaDadosIDMDocumento(listResultSet, caminhoIDM, ordem, new ArrayList<Long>());
			
			// The first order's print becomes the container, so its properties (including the
			// "IDM" flag) are the ones the caller sees.
			if(jasperPrintEspelho==null)
				jasperPrintEspelho = jasperPrintEspelhoDoc;
			else {
				// Incluir as páginas antes de sair
				for (JRPrintPage page : jasperPrintEspelhoDoc.getPages())
					jasperPrintEspelho.addPage(page);
			}												
					
		}
					
		return jasperPrintEspelho;
	}
	
	/**
	 * Convenience overload for one document id without boleto pages.
	 */
	public JasperPrint criaDadosIDMDocumento(Long idDocumento, String caminhoIDM, int ordem, List<Long> ids) throws Exception {
		
		return criaDadosIDMDocumento(idDocumento, caminhoIDM, ordem, ids, false);
	}
	
	public JasperPrint criaDadosIDMDocumento(Long idDocumento, String caminhoIDM, int ordem, List<Long> ids, boolean gerarBoleto) throws Exception {
		
		// Fetches the printable row(s) for this one document, in the same shape the batch query
		// returns, so the list-based method can be reused.
		ListResultSet listResultSet = ea012Dao.findIdsAndPcdNfEmitirByIdDocumento(idDocumento);
		return criaDadosIDMDocumento(listResultSet, caminhoIDM, ordem, ids, gerarBoleto);
	}

	/**
	 * Same as the five-argument list-based method with gerarBoleto set to false.
	 */
	@Custom(projeto="Belem")
	public JasperPrint criaDadosIDMDocumento(ListResultSet listResultSet, String caminhoIDM, int ordem, List<Long> ids) throws Exception {
		
		return criaDadosIDMDocumento(listResultSet, caminhoIDM, ordem, ids, false);
	}
	
	/**
	 * Fills one report run per row of listResultSet and merges the pages. Each row needs "ea01id",
	 * and "ab18idm" when caminhoIDM is null. ids must be a list that accepts additions, and at
	 * least one row is needed because the merged print is tagged after the loop. Any validation
	 * failure stops the whole batch.
	 */
	public JasperPrint criaDadosIDMDocumento(ListResultSet listResultSet, String caminhoIDM, int ordem, List<Long> ids, boolean gerarBoleto) throws Exception
	{
		IdmBO idmBO = ProcessoMultitec.factory.getIdmBO();
		
		File file = null;
		JasperReport report = null;
		JasperPrint jasperPrintEspelho = null;
		String ab18idm = "";
		
		for(int i=0;i<listResultSet.size();i++){

			Map<String, Object> parametros = null;
			
			// A non-null caminhoIDM overrides the per-row path. When it is null, rows can use
			// different report files, which is why the report is reloaded on each iteration.
			ab18idm = (caminhoIDM != null) ? caminhoIDM : listResultSet.getString(i, "ab18idm"); 
			
			if (ab18idm != null){
				
				file = new File(ab18idm);	
				
				// A missing report file aborts the batch; pages already filled for earlier rows
				// are discarded.
				if(!file.exists()) throw new ValidacaoException("Arquivo do IDM " + ab18idm + " não foi encontrado");
				
				report = (JasperReport)JRLoader.loadObject(file);
			} else {
								
				throw new ValidacaoException("Não foi informado o caminho do IDM ou não encontrado no PCD.");
			}
			
			// Each iteration handles exactly one document. This one-element list is the filter for
			// the main query and for every subdataset query below.
			List<Long> idsDocumento = Arrays.asList(listResultSet.getLong(i, "ea01id"));
			
			MultiMap multiMap = new MultiMap(ea012Dao.getDadosIdmNF(idsDocumento).getListResultSet());
			
			// Soma dos valores atendidos de cada documento
			for (int i1=0;i1<multiMap.size();i1++)
			{
				Long ea01id = multiMap.getValorLong(i1, "ea01id");
				ListResultSet docaAtendido = ea018Dao.findSomaDocaAtendidosPorDoc(ea01id);
				
				// The bound of 130 matches columns vlr0 to vlr129. For example, i2 = 7 copies
				// "vlr7" into "ea01vlr7ent".
				for (int i2=0;i2<130;i2++){
					multiMap.setValueAt(docaAtendido.getDecimal(0, "vlr"+i2), i1, "ea01vlr"+i2+"ent");
				}
			}
									
			MultiMapDataSet dados = new MultiMapDataSet(multiMap);
						
			// The id is added before the fill, so a later failure still leaves it in the caller's
			// list.
			ids.addAll(idsDocumento);
						
			// configuraCamposEspeciais and localizaSubRelatorios both receive the loaded report.
			// The map returned by the second is keyed by subreport type name, and each value is
			// cast to Integer further down.
			idmBO.configuraCamposEspeciais(report, dados);
			
			Map mpSub = idmBO.localizaSubRelatorios(report, file);
			
			// Shared across all subreport branches of this document. It is filled by
			// carregaMaiorQtdPaginasDosSubs and read once by incluirNumeroUltimaPagina.
			HashMap mpSubControlado = new HashMap();
			
			if (mpSub.size()>0)
			{
				// Every branch follows the same order: query rows for idsDocumento, call
				// carregaMaiorQtdPaginasDosSubs on the column that links to the document, wrap the
				// rows, and attach them under a fixed dataset name. The report's subreports must
				// use those exact names. Type names are matched without regard to case.
				Iterator <String> tipo = mpSub.keySet().iterator();
				
				while(tipo.hasNext()){
					
					String param = tipo.next();
					
					if (param.equalsIgnoreCase("ITENS")) 
					{
						// Second argument false selects item rows; the SERVICOS branch calls the
						// same query with true. ordem is passed on as the item ordering.
						MultiMap dadosIdmItemNF = new MultiMap(RootDAO.factory.getEa011DAO().getDadosIdmNF(idsDocumento, false, ordem));
						
						// Soma dos valores atendidos de cada item
						for (int i2=0;i2<dadosIdmItemNF.size();i2++)
						{
							// Each item gets the same 130-column treatment as the main rows.
							// Values come from row 0 of findSomaItemAtendidosPorItem, written into
							// ea011vlrNent.
							Long ea011id = dadosIdmItemNF.getValorLong(i2, "ea011id");
							ListResultSet itemAtendido = ea018Dao.findSomaItemAtendidosPorItem(ea011id);
							
							for (int j=0;j<130;j++){
								dadosIdmItemNF.setValueAt(itemAtendido.getDecimal(0, "vlr"+j), i2, "ea011vlr"+j+"ent");
							}
						}
												
						idmBO.carregaMaiorQtdPaginasDosSubs(dadosIdmItemNF, "ea011doc", mpSubControlado, (Integer) mpSub.get(param));
							
						MultiMapDataSet dadosIdmItem = new MultiMapDataSet(dadosIdmItemNF);
						
						// Items link to the main dataset by ea01id on the parent side and ea011doc
						// on the child side.
						dados.addSubDataSet(dadosIdmItem, "dsItens" , "ea01id", "ea011doc");						
						
					}
					else if (param.equalsIgnoreCase("SERVICOS")) 
					{
						MultiMap dadosIdmServicoNF = new MultiMap(RootDAO.factory.getEa011DAO().getDadosIdmNF(idsDocumento, true, ordem));
						
						idmBO.carregaMaiorQtdPaginasDosSubs(dadosIdmServicoNF, "ea011doc", mpSubControlado, (Integer) mpSub.get(param));
						
						MultiMapDataSet dadosIdmServico = new MultiMapDataSet(dadosIdmServicoNF);
						
						dados.addSubDataSet(dadosIdmServico, "dsServicos" , "ea01id", "ea011doc");						
						
					}		
					else if (param.equalsIgnoreCase("CENTROSCUSTONATUREZAS")) 
					{
						MultiMap dadosIdmCentroCustoNaturezaNF = new MultiMap(RootDAO.factory.getEa015DAO().getDadosIdmNF(idsDocumento));
						
						idmBO.carregaMaiorQtdPaginasDosSubs(dadosIdmCentroCustoNaturezaNF, "ea015doc", mpSubControlado, (Integer) mpSub.get(param));
						
						MultiMapDataSet dadosIdmCentroCustoNatureza = new MultiMapDataSet(dadosIdmCentroCustoNaturezaNF);
						
						dados.addSubDataSet(dadosIdmCentroCustoNatureza, "dsCentrosCustoNaturezas" , "ea01id", "ea015doc");						
						
					}
					else if (param.equalsIgnoreCase("RETORNOS")){
						MultiMap dadosIdmRetornoNF = new MultiMap(RootDAO.factory.getEa014DAO().getDadosIdmNF(idsDocumento));
						
						idmBO.carregaMaiorQtdPaginasDosSubs(dadosIdmRetornoNF, "ea014doc", mpSubControlado, (Integer) mpSub.get(param));
						
						MultiMapDataSet dadosIdmRetorno = new MultiMapDataSet(dadosIdmRetornoNF);

						dados.addSubDataSet(dadosIdmRetorno, "dsRetornos" , "ea01id", "ea014doc");												
					}
					else if (param.equalsIgnoreCase("REFERENCIADOS")){
						MultiMap dadosIdmReferenciadoNF = new MultiMap(RootDAO.factory.getEa016DAO().getDadosIdmNF(idsDocumento));

						idmBO.carregaMaiorQtdPaginasDosSubs(dadosIdmReferenciadoNF, "ea016doc", mpSubControlado, (Integer) mpSub.get(param));

						MultiMapDataSet dadosIdmReferenciado = new MultiMapDataSet(dadosIdmReferenciadoNF);
												
						dados.addSubDataSet(dadosIdmReferenciado, "dsReferenciados" , "ea01id", "ea016doc");						
						
					}
					else if (param.equalsIgnoreCase("CONTATOS")){
						
						// Contacts are read through the document ids, but the link is by entity:
						// ea01ent on the parent matches ab802ent on the child.
						MultiMap dadosIdmContatoNF = new MultiMap(RootDAO.factory.getAb802DAO().getDadosIdmNF(idsDocumento));

						idmBO.carregaMaiorQtdPaginasDosSubs(dadosIdmContatoNF, "ab802ent", mpSubControlado, (Integer) mpSub.get(param));
						
						MultiMapDataSet dadosIdmContato = new MultiMapDataSet(dadosIdmContatoNF);
						
						dados.addSubDataSet(dadosIdmContato, "dsContatos" , "ea01ent", "ab802ent");						
						
					}
					else if (param.equalsIgnoreCase("APROVADORES")){
						
						MultiMap dadosIdmAprovadorNF = new MultiMap(RootDAO.factory.getEa017DAO().getDadosIdmNF(idsDocumento));

						idmBO.carregaMaiorQtdPaginasDosSubs(dadosIdmAprovadorNF, "ea017doc", mpSubControlado, (Integer) mpSub.get(param));
						
						MultiMapDataSet dadosIdmAprovador = new MultiMapDataSet(dadosIdmAprovadorNF);
					
						dados.addSubDataSet(dadosIdmAprovador, "dsAprovadores" , "ea01id", "ea017doc");						
						
					}
					else if (param.equalsIgnoreCase("ESTOQUE")){
						
						// Stock rows are linked through ea011doc, the same document column as
						// items.
						MultiMap dadosIdmEstoqueNF = new MultiMap(RootDAO.factory.getEa0114DAO().getDadosIdmNF(idsDocumento));
						
						idmBO.carregaMaiorQtdPaginasDosSubs(dadosIdmEstoqueNF, "ea011doc", mpSubControlado, (Integer) mpSub.get(param));
						
						MultiMapDataSet dadosIdmEstoque = new MultiMapDataSet(dadosIdmEstoqueNF);
						
						dados.addSubDataSet(dadosIdmEstoque, "dsEstoque" , "ea01id", "ea011doc");						
						
					}
					else if (param.equalsIgnoreCase("RESUMO")){
						
						MultiMap dadosIdmResumoNF = new MultiMap(RootDAO.factory.getEa011DAO().getDadosIdmNFResumo(idsDocumento));

						idmBO.carregaMaiorQtdPaginasDosSubs(dadosIdmResumoNF, "ea011doc", mpSubControlado, (Integer) mpSub.get(param));

						MultiMapDataSet dadosIdmResumo = new MultiMapDataSet(dadosIdmResumoNF);
												
						dados.addSubDataSet(dadosIdmResumo, "dsResumo" , "ea01id", "ea011doc");
						
					}
					else if (param.equalsIgnoreCase("ORDENSCOMPRA")){
						
						MultiMap dadosIdmOrdemCompraNF = new MultiMap(RootDAO.factory.getCb041DAO().getDadosIdmNF(idsDocumento));

						idmBO.carregaMaiorQtdPaginasDosSubs(dadosIdmOrdemCompraNF, "cb041pc", mpSubControlado, (Integer) mpSub.get(param));

						MultiMapDataSet dadosIdmOrdemCompra = new MultiMapDataSet(dadosIdmOrdemCompraNF);
												
						dados.addSubDataSet(dadosIdmOrdemCompra, "dsOrdensCompra" , "ea01id", "cb041pc");
						
					}
					else if (param.equalsIgnoreCase("IMPORTACAO")){
						
						MultiMap dadosIdmImportacaoNF = new MultiMap(RootDAO.factory.getEa0124DAO().getDadosIdmNF(idsDocumento));

						idmBO.carregaMaiorQtdPaginasDosSubs(dadosIdmImportacaoNF, "ea012doc", mpSubControlado, (Integer) mpSub.get(param));

						MultiMapDataSet dadosIdmImportacao = new MultiMapDataSet(dadosIdmImportacaoNF);
												
						dados.addSubDataSet(dadosIdmImportacao, "dsImportacao" , "ea01id", "ea012doc");						
						
					}
					else if (param.equalsIgnoreCase("DOCUMENTOSFATURADOS")){
						
						MultiMap dadosIdmDocumentoFaturadoNF = new MultiMap(RootDAO.factory.getEa018DAO().getDadosIdmNF(idsDocumento));

						idmBO.carregaMaiorQtdPaginasDosSubs(dadosIdmDocumentoFaturadoNF, "ea018doc", mpSubControlado, (Integer) mpSub.get(param));
						
						MultiMapDataSet dadosIdmDocumentoFaturado = new MultiMapDataSet(dadosIdmDocumentoFaturadoNF);
						
						dados.addSubDataSet(dadosIdmDocumentoFaturado, "dsDocumentosFaturados" , "ea01id", "ea018doc");						
						
					}
					else if (param.equalsIgnoreCase("FORMASPAGAMENTO")){
						
						MultiMap dadosIdmFormaspagamentoNF = new MultiMap(RootDAO.factory.getEa013DAO().getDadosFormasPagamentoIdmNF(idsDocumento));

						idmBO.carregaMaiorQtdPaginasDosSubs(dadosIdmFormaspagamentoNF, "ea013doc", mpSubControlado, (Integer) mpSub.get(param));
						
						MultiMapDataSet dadosIdmFormaspagamento = new MultiMapDataSet(dadosIdmFormaspagamentoNF);
												
						dados.addSubDataSet(dadosIdmFormaspagamento, "dsFormasPagamento" , "ea01id", "ea013doc");						
						
					}
					else if (param.equalsIgnoreCase("LCTOSESTOQUE")){
						
						// This dataset has no single query, so it is assembled column by column.
						// The column list here must contain every name set below and every field
						// the subreport reads.
						MultiMap dadosIdmLctosestoqueNF = new MultiMap("ea01id, ab50mps, ab50codigo, aa50na, aa50descr, ab50umu, ab54codigo, ab19codigo, bc02lote, bc02serie, bc02qt, bc02mov, pagina"); 
						
						ListResultSet listResultSetDocumentos = RootDAO.factory.getEa01DAO().findDocsByIds(idsDocumento);
					
						// Each document's stock entries are looked up by its type, number, entity
						// and ECF series. Entries come only from
						// findLancamentosNaoAnuladosByTipoAndNumeroAndEntidadeAndEcfSerie.
						if (listResultSetDocumentos!=null && listResultSetDocumentos.size()>0){
						
							for (int k=0;k<listResultSetDocumentos.size();k++){
						
								Long ea01id = listResultSetDocumentos.getLong(k, "ea01id");
								Long ea01tipo = listResultSetDocumentos.getLong(k, "ea01tipo");
								Long ea01ent = listResultSetDocumentos.getLong(k, "ea01ent");
								Integer ea01num = listResultSetDocumentos.getInteger(k, "ea01num");
								String ea01ecfserie = listResultSetDocumentos.getString(k, "ea01ecfserie");
								
								ListResultSet listResultSetLctos = RootDAO.factory.getBc02DAO().findLancamentosNaoAnuladosByTipoAndNumeroAndEntidadeAndEcfSerie(ea01tipo, ea01num, ea01ent, ea01ecfserie);
								
								if (listResultSetLctos!=null && listResultSetLctos.size()>0){
								 
									for (int i1=0;i1<listResultSetLctos.size();i1++){
									
										dadosIdmLctosestoqueNF.addRow();
										dadosIdmLctosestoqueNF.setValueAt(ea01id, i1, "ea01id");
										dadosIdmLctosestoqueNF.setValueAt(listResultSetLctos.getInteger(i1, "ab50mps"), i1, "ab50mps");
										dadosIdmLctosestoqueNF.setValueAt(listResultSetLctos.getString(i1, "ab50codigo"), i1, "ab50codigo");
										dadosIdmLctosestoqueNF.setValueAt(listResultSetLctos.getString(i1, "aa50na"), i1, "aa50na");
										dadosIdmLctosestoqueNF.setValueAt(listResultSetLctos.getString(i1, "aa50descr"), i1, "aa50descr");
										dadosIdmLctosestoqueNF.setValueAt(listResultSetLctos.getString(i1, "ab50umu"), i1, "ab50umu");
										dadosIdmLctosestoqueNF.setValueAt(listResultSetLctos.getString(i1, "ab54codigo"), i1, "ab54codigo");
										dadosIdmLctosestoqueNF.setValueAt(listResultSetLctos.getString(i1, "ab19codigo"), i1, "ab19codigo");
										dadosIdmLctosestoqueNF.setValueAt(listResultSetLctos.getString(i1, "bc02lote"), i1, "bc02lote");
										dadosIdmLctosestoqueNF.setValueAt(listResultSetLctos.getString(i1, "bc02serie"), i1, "bc02serie");
										dadosIdmLctosestoqueNF.setValueAt(listResultSetLctos.getDecimal(i1, "bc02qt"), i1, "bc02qt");
										dadosIdmLctosestoqueNF.setValueAt(listResultSetLctos.getInteger(i1, "bc02mov"), i1, "bc02mov");
										// Every row gets pagina = 1.
										dadosIdmLctosestoqueNF.setValueAt(1, i1, "pagina");
									}
								}	
							}
						}
						
						// The link column is ea01id on both sides, because these rows carry the
						// document id directly.
						idmBO.carregaMaiorQtdPaginasDosSubs(dadosIdmLctosestoqueNF, "ea01id", mpSubControlado, (Integer) mpSub.get(param));
						
						MultiMapDataSet dadosIdmLctosestoque = new MultiMapDataSet(dadosIdmLctosestoqueNF);
						
						
						dados.addSubDataSet(dadosIdmLctosestoque, "dsLctosEstoque" , "ea01id", "ea01id");					
						
					}
					else if (param.equalsIgnoreCase("QRCODE")){
						
						// These constants serve as both the source column names of
						// getDadosQRCodeIdmNF and the column names of the built dataset. The two
						// image columns are not read from the query.
						final String ID_DOC = "ea01id";
						final String QR_CODE = "ea01qrcode";
						final String SERIE = "ea01ecfserie";
						final String CH_ACESSO = "ea01chavenfe";
						final String PROTOCOLO = "ea01protnfe";
						final String DATA_AUTORIZACAO = "ea01dtrecnfe";
						final String HORA_AUTORIZACAO = "ea01horarecnfe";
						final String QRCODE_IMAGEM = "imgqrcode";
						final String CH_CANCEL = "ea01cancchave";
						final String QR_CANCEL = "ea01cancqrcode";
						final String QR_CANCEL_IMAGEM = "imgcancqrcode";
						final String DATA_CANCEL = "ea01cancdata";
						final String HORA_CANCEL = "ea01canchora";
						
						MultiMap dadosIdmAux = new MultiMap(ID_DOC + ", " + QR_CODE + ", " + QRCODE_IMAGEM + ", " + SERIE + ", " + CH_ACESSO + ", " +
								                            PROTOCOLO + ", " + DATA_AUTORIZACAO + ", " + HORA_AUTORIZACAO + ", " + CH_CANCEL + ", " + QR_CANCEL + ", " +
								                            QR_CANCEL_IMAGEM + ", " + DATA_CANCEL + ", " + HORA_CANCEL + ", pagina"); 
						
						ListResultSet listDados =  RootDAO.factory.getEa01DAO().getDadosQRCodeIdmNF(idsDocumento);
					
						if (listDados!=null && listDados.size()>0){
						
							for (int k=0;k<listDados.size();k++){
						
								String qrCode = listDados.getString(k, QR_CODE);
								String qrCodeCancelamento = listDados.getString(k, QR_CANCEL);
								
								// One dataset row per query row, so row index k is the same in
								// both.
								dadosIdmAux.addRow();
								
								dadosIdmAux.setValueAt(listDados.getLong(k, ID_DOC), k, ID_DOC);
								dadosIdmAux.setValueAt(qrCode, k, QR_CODE);
								dadosIdmAux.setValueAt(listDados.getString(k, SERIE), k, SERIE);
								dadosIdmAux.setValueAt(listDados.getString(k, CH_ACESSO), k, CH_ACESSO);
								dadosIdmAux.setValueAt(listDados.getString(k, PROTOCOLO), k, PROTOCOLO);
								dadosIdmAux.setValueAt(listDados.getDate(k, DATA_AUTORIZACAO), k, DATA_AUTORIZACAO);
								dadosIdmAux.setValueAt(listDados.getTime(k, HORA_AUTORIZACAO), k, HORA_AUTORIZACAO);
								dadosIdmAux.setValueAt(listDados.getString(k, CH_CANCEL), k, CH_CANCEL);
								dadosIdmAux.setValueAt(listDados.getDate(k, DATA_CANCEL), k, DATA_CANCEL);
								dadosIdmAux.setValueAt(listDados.getTime(k, HORA_CANCEL), k, HORA_CANCEL);
								dadosIdmAux.setValueAt(qrCodeCancelamento, k, QR_CANCEL);
								
								dadosIdmAux.setValueAt(1, k, "pagina");
								
								Image imgQrCode = null;
								
								// A null QR text leaves the image cell null, so the report gets no
								// image for that document.
								if (qrCode!=null){
									
									QRCodeWriter qrCodeWriter = new QRCodeWriter();
							        int widthQR = 400;
							        int heightQR = 400;
									// Renders the text as a 400x400 QR matrix with ZXing. The
									// BufferedImage's ImageProducer is then turned into a
									// java.awt.Image, which is what is stored in the cell.
									BufferedImage bufferedImageQrCode = MatrixToImageWriter.toBufferedImage(qrCodeWriter.encode(qrCode, BarcodeFormat.QR_CODE, widthQR, heightQR));
									imgQrCode = Toolkit.getDefaultToolkit().createImage(bufferedImageQrCode.getSource());
								}
								
								dadosIdmAux.setValueAt(imgQrCode, k, QRCODE_IMAGEM);
								
								Image imgQrCodeCancelamento = null;
								
								// The cancellation QR is handled the same way, independently of
								// the authorization QR.
								if (qrCodeCancelamento!=null){
									
									QRCodeWriter qrCodeWriter = new QRCodeWriter();
							        int widthQR = 400;
							        int heightQR = 400;
									BufferedImage bufferedImageQrCodeCancel = MatrixToImageWriter.toBufferedImage(qrCodeWriter.encode(qrCodeCancelamento, BarcodeFormat.QR_CODE, widthQR, heightQR));
									imgQrCodeCancelamento = Toolkit.getDefaultToolkit().createImage(bufferedImageQrCodeCancel.getSource());
								}
								
								dadosIdmAux.setValueAt(imgQrCodeCancelamento, k, QR_CANCEL_IMAGEM);
							}						
						}
						
						idmBO.carregaMaiorQtdPaginasDosSubs(dadosIdmAux, ID_DOC, mpSubControlado, (Integer) mpSub.get(param));
						
						MultiMapDataSet dadosIdmQRCode = new MultiMapDataSet(dadosIdmAux);						
						
						dados.addSubDataSet(dadosIdmQRCode, "dsQRCODE" , ID_DOC, ID_DOC);					
						
					}
					else if (param.length()==0) {
						
						throw new MultitecRuntimeException("Erro ao localizar parâmetro \"Tipo\" no Sub-Relatório. Parâmetro inexistente");
					}
					else {
						
						throw new MultitecRuntimeException("Parâmetro tipo inválido: " + param + ". Os valores permitidos são: ITENS, SERVICOS, RETORNOS, REFERENCIADOS, CONTATOS, APROVADORES, ESTOQUE, RESUMO, ORDENSCOMPRA, IMPORTACAO, DOCUMENTOSFATURADOS.");
					}
				}
			}			
			
			// Runs after every subdataset is attached, since it reads what
			// carregaMaiorQtdPaginasDosSubs collected for all of them.
			idmBO.incluirNumeroUltimaPagina(dados, mpSubControlado, "EA01ID");
			
			parametros = new HashMap<String, Object>();
			
			// Canonical directory of the report file plus a trailing separator, so subreport
			// expressions can append a file name directly.
			parametros.put("SUBREPORT_DIR", file.getAbsoluteFile().getParentFile().getCanonicalPath()+File.separator);
			// A read-only connection is given to the report for any queries the report itself
			// runs.
			parametros.put(JRParameter.REPORT_CONNECTION, RootDAO.sessionFactory.obterConexaoSomenteLeitura());
			
			// The logged-in user's login and name are exposed to the report as parameters.
			Aa30 usuarioLogado = super.getVariaveisDoSistema().getUsuarioLogado();
			parametros.put("USER_LOGADO", usuarioLogado.getAa30user());
			parametros.put("NOME_USER_LOGADO", usuarioLogado.getAa30nome());
			
			// The first fill becomes the merged print; pages from later fills are appended to it
			// in row order.
			if (jasperPrintEspelho == null)
				jasperPrintEspelho = JasperFillManager.fillReport(report, parametros, new MultitecDataSource(dados, super.getControleThread()));
			else { 
				
				// Incluir as páginas antes de sair
				for (JRPrintPage page : JasperFillManager.fillReport(report, parametros, new MultitecDataSource(dados, super.getControleThread())).getPages()) {
					
					jasperPrintEspelho.addPage(page);
				}
			}
		
			// Boleto pages go onto the merged print right after this document's pages, so each
			// document is followed by its own boletos.
			if(gerarBoleto)
				gerarBoletos(jasperPrintEspelho, listResultSet.getLong(i, "ea01id"));
			
		}
		// Marks the merged print with the property IDM = "true".
		jasperPrintEspelho.setProperty("IDM", "true");
		return jasperPrintEspelho;
	}
	
	/**
	 * Appends boleto pages for one document's financial entries. A null id or no entries adds
	 * nothing. Entries with no Da022 children or no Ab45 are skipped. The rest are grouped by
	 * Ab45, and each group is rendered by SCF3010BO.getBoleto with that Ab45's boleto report id
	 * and the set of Da02 ids.
	 */
	private void gerarBoletos(JasperPrint jasperBoleto, Long idDoc) throws Exception {
		
		if(idDoc==null) return;
		
		List<Da02> duplicatas = ea013Dao.findByDocFinanceirosByDoc(idDoc);
		if(duplicatas==null || duplicatas.size()==0) return;
		
		// The HashMap groups on Ab45 equality and hashing, and the order in which groups are
		// printed follows HashMap iteration.
		Map<Ab45, Set<Long>> map = new HashMap<Ab45, Set<Long>>();
		for(Da02 da02 : duplicatas){
			if(da02.getDa022s()==null || da02.getDa022s().size()==0) continue;
			Ab45 ab45 = da02.getAb45();
			if(ab45==null) continue;
			
			// Get-or-create of the id set. The put is repeated for existing keys, which stores the
			// same set again.
			Set<Long> ds = map.get(ab45);
			if(ds==null) ds = new HashSet<Long>();
			ds.add(da02.getDa02id());
			
			map.put(ab45, ds);
		}
		
		for(Ab45 idmBoleto : map.keySet()){
			
			for(JRPrintPage page : ProcessoMultitec.factory.getSCF3010BO().getBoleto(idmBoleto.getAb45idmboleto(), map.get(idmBoleto), null, null, new HashMap<String, Object>()).getPages()){
				
				jasperBoleto.addPage(page);
			}
		}
	}
	
	/**
	 * Emails PDFs of the selected documents. A null sender or an empty selection is a validation
	 * error. Documents are grouped into messages, each message is sent on its own, and failures
	 * are collected and reported together at the end.
	 */
	public void enviarEmailDocumentos(Aa48 remetente, int opcaoAgrupamentoEmail, Long entidade, ParametrosWhere where, Date inicio, Date fim, ParametrosWhere whereEntidade, int tipo, String caminhoIDM, boolean ignorarImpressos, boolean ignorarSemEmail, boolean imprimirDanfeXML) throws Exception {
		
		if(remetente==null) throw new ValidacaoException("Necessário informar o e-mail do remetente.");
		
		ListResultSet listResultSet = ea012Dao.findIdsAndEntidadeAndEmailNfEmitir(entidade, where, inicio, fim, whereEntidade, ignorarImpressos, ignorarSemEmail);
		if(listResultSet==null || listResultSet.size()==0) throw new ValidacaoException("Não foram encontrados documentos/pedidos para serem enviados por e-mail.");
		
		// One entry per grouping key, holding the operation, entity name, e-mail, entity type and
		// a MultiMap of (ea01id, ea01num) under "mapDocs".
		MultiKeyMap multiKeyMap = new MultiKeyMap("ea01oper, aa80nome, ea012email, ea01tipoent, mapDocs");
		
		for(int i=0;i<listResultSet.size();i++){
			
			Long idEntidade = listResultSet.getLong(i, "ea01ent");
			Long idDoc = listResultSet.getLong(i, "ea01id");
			Integer oper = listResultSet.getInteger(i, "ea01oper");
			Integer tipoEnt = listResultSet.getInteger(i, "ea01tipoent");
			Integer num = listResultSet.getInteger(i, "ea01num");
			String email = listResultSet.getString(i, "ea012email");
			String nomeEntidade = listResultSet.getString(i, "aa80nome");
			MultiMap docs = null;
			
			// Option 0 sends one message per document. Any other option groups by entity and
			// operation; for example, entity 15 with operation 1 gives key "15|1", so all its
			// outgoing documents share one e-mail.
			String chaveAgrupamento = (opcaoAgrupamentoEmail==0) ? idDoc.toString() : idEntidade.toString() + "|" + oper.toString();
			
			// The first row of a group sets its operation, entity type, name and address; later
			// rows only add documents.
			if(multiKeyMap.containsKey(chaveAgrupamento)){
				docs = (MultiMap) multiKeyMap.getValueAt(chaveAgrupamento, "mapDocs");
			} else {
				docs = new MultiMap("ea01id, ea01num");
				multiKeyMap.put(chaveAgrupamento, "ea01oper", oper);
				multiKeyMap.put(chaveAgrupamento, "ea01tipoent", tipoEnt);
				multiKeyMap.put(chaveAgrupamento, "aa80nome", nomeEntidade);
				multiKeyMap.put(chaveAgrupamento, "ea012email", email);
			}
			docs.addRow(idDoc, num);
			multiKeyMap.put(chaveAgrupamento, "mapDocs", docs);
		}
		
		if(multiKeyMap!=null && multiKeyMap.size()>0){
			
			// Ordena Chaves
			TreeSet hashSet = new TreeSet();
			hashSet.addAll(multiKeyMap.keySet());
			StringBuilder falhas = new StringBuilder();

			for(Object chave : hashSet){
				
				try {
					Integer oper = multiKeyMap.getValorInteger(chave, "ea01oper");
					Integer tpent = multiKeyMap.getValorInteger(chave, "ea01tipoent");
					String nome = multiKeyMap.getValorString(chave, "aa80nome");
					String email = multiKeyMap.getValorString(chave, "ea012email");
					
					// A group without an e-mail address is skipped without recording a failure.
					if(email==null) continue;
					
					MultiMap docs = (MultiMap) multiKeyMap.getValueAt(chave, "mapDocs");
					
					String tipoDocumento = null;
					
					// Only operations 0 to 3 get a label here.
					if(oper.equals(0)) tipoDocumento = "Documento de Entrada";
					else if (oper.equals(1)) tipoDocumento = "Documento de Saída";
					else if (oper.equals(2)) tipoDocumento = "Pedido de Compra";
					else if (oper.equals(3)) tipoDocumento = "Pedido de Venda";
					
					// The subject is the active company's aa65na, then the document type, and the
					// document number padded to width 9 by ajustarCampo only when the group holds
					// a single document.
					String assunto = getVariaveisDoSistema().getEmpresaAtiva().getAa65na() + " - " + tipoDocumento + (docs.size()==1 ? " - " + StringUtils.ajustarCampo(docs.getValorInteger(0, "ea01num"), 9) : "");
					StringBuilder corpoMsg = new StringBuilder("");
					corpoMsg.append("<html><body>Esta mensagem refere-se a <b>"+tipoDocumento+"</b> enviado para:");
					// Entity type 0 is labelled as customer; any other value as supplier.
					corpoMsg.append("<p><b>"+((tpent.equals(0)) ? "Cliente:</b> " : "Fornecedor:</b> ")+nome);
					for(int r=0;r<docs.size();r++)
						corpoMsg.append("<br><b>Número:</b> " + StringUtils.ajustarCampo(docs.getValueAt(r, "ea01num"), 9));
					corpoMsg.append("<p>Este e-mail foi enviado a partir do SAM (Gestão Empresarial Exemplo) da EMPRESA EXEMPLO");
					corpoMsg.append("<p>Acesse o site: <a href='http://www.empresa-exemplo.example'>www.empresa-exemplo.example</a>");
					corpoMsg.append("</body></html>");

					Email mensagem = new Email(remetente);

					mensagem.setAssunto(assunto);     

					mensagem.setCorpoMsg(corpoMsg.toString());

					mensagem.setEmailDestinoPara(email);

					for(int d=0;d<docs.size();d++){

						// Builds one PDF per document in the group. In XML mode it passes a
						// one-row result with columns EA01ID, EA01EMPRESA and EA01NUM at indexes 0
						// to 2, where the company id comes from the loaded document's Aa65.
						// Otherwise it fills the report by document id without boletos. tipo is
						// passed as the ordering.
						byte[] jasper = JasperExportManager.exportReportToPdf(imprimirDanfeXML ? this.criaDadosIDMDanfeXml(new ListResultSet(Arrays.<Object[]>asList(new Object[] { docs.getValorLong(d, "ea01id"), ea01Dao.get(docs.getValorLong(d, "ea01id")).getAa65().getAa65id(), docs.getValorInteger(d, "ea01num") }), Map.of("EA01ID", 0, "EA01EMPRESA", 1, "EA01NUM", 2)), caminhoIDM, tipo, new ArrayList<Long>()) : this.criaDadosIDMDocumento(docs.getValorLong(d, "ea01id"), caminhoIDM, tipo, new ArrayList<Long>()));

						ByteArrayDataSource byteArrayDataSource = new ByteArrayDataSource(jasper,"application/pdf");

						// The attachment is named after the document type and padded number, for
						// example "Documento de Saída - " followed by the number and ".pdf".
						String nomeArquivo = tipoDocumento + " - " + StringUtils.ajustarCampo(docs.getValueAt(d, "ea01num"), 9) + ".pdf";

						mensagem.anexar(byteArrayDataSource, nomeArquivo, nomeArquivo);
					}

					
					// Sent once per group, after every document's PDF has been attached.
					mensagem.enviar();
				
				} catch (Exception e){
					
					// Failures are collected per grouping key so the remaining groups are still
					// sent; a failure within a group means that group's message is not sent.
					falhas.append("\n" + chave + ": " + e.getMessage());
				}
			}
			// After all groups, any collected failures are raised together, one line per key.
			if(falhas.length()>0) throw new ValidacaoException("Não foi possível enviar os e-mails:" + falhas);
		}
		
	}

	/**
	 * Fills the invoice/duplicate report from caminhoIDM using duplicate rows selected by company,
	 * filters and dates. The ids from getIdsIdmFat with the same filters are appended to ids. No
	 * subreports, SUBREPORT_DIR or connection are supplied.
	 */
	public JasperPrint getDadosIDMFatura(String caminhoIDM, Long codEmpresa, ParametrosWhere where, Date inicio, Date fim, boolean ignorarImpressos, List<Long> ids) throws Exception {
		
		Ea013DAO ea013DAO = RootDAO.factory.getEa013DAO();
		IdmBO idmBO = ProcessoMultitec.factory.getIdmBO();	

		File file = new File(caminhoIDM);	
		JasperReport report = (JasperReport)JRLoader.loadObject(file);	
		
		EditableDataSet editableDataSet = new EditableDataSet(ea013DAO.getDadosIdmDuplicata(codEmpresa, where, inicio, fim, ignorarImpressos));
		
		ids.addAll(ea012Dao.getIdsIdmFat(codEmpresa, where, inicio, fim, ignorarImpressos));
		
		idmBO.configuraCamposEspeciais(report, editableDataSet);

		// Fills with an empty parameter map.
		JasperPrint jasperPrint = JasperFillManager.fillReport(report, new HashMap<String, Object>(), new MultitecDataSource(editableDataSet, super.getControleThread()));
		
		jasperPrint.setProperty("IDM", "true");
		
		return jasperPrint;
	}
	
	/**
	 * Fills the label report. ids is both output and input: the selected ids are appended first,
	 * and then the whole list drives the label queries, so any ids already in it are included too.
	 */
	public JasperPrint getDadosIDMRotulo(String caminhoIDM, Long codEmpresa, ParametrosWhere where, Date inicio, Date fim, int ordem, List<Long> ids, boolean ignorarImpressos, ParametrosWhere whereItem) throws Exception {
		
		Ea011DAO ea011DAO = RootDAO.factory.getEa011DAO();
		IdmBO idmBO = ProcessoMultitec.factory.getIdmBO();	

		File file = new File(caminhoIDM);	
		JasperReport report = (JasperReport)JRLoader.loadObject(file);	
		
		// ordem 3 and 4 read one row per document; the other values read item rows filtered by
		// whereItem.
		ids.addAll(ea012Dao.getIdsIdmRot(codEmpresa, where, inicio, fim, ignorarImpressos, whereItem));

		MultiMap re = null;
		
		// Agrupado por documento (não por pedido)
		if(ordem == 3 || ordem == 4)
			re = ea011DAO.getDadosIdmRotuloPorDocumento(ids);
		else 
			re = ea011DAO.getDadosIdmRotulo(ids, whereItem);
		
		/**
		 * Tipo: Volumes Ou Quantidade de Documentos
		 * Verifica o valor do tipo de volume
		 * Verifica o valor do tipo de quantidade de documento que contem a quantidade de volumes
		 * Duplica linhas baseado nas quantidades
		 */
		if(ordem < 2 || ordem == 4){
			
			// For ordem 0, 1 and 4, rows are duplicated so there is one label per volume. ordem 0
			// reads the number of the value column from CAS parameter campodocqtde; the others
			// read it from campovolume.
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			
			String campoTipovolume = null;
			
			Decimal ccpTipovolume = null;
			
			if(ordem == 0)
				ccpTipovolume = ab01DAO.findOneDecimalByCcp("campodocqtde", "CAS");
			else
				ccpTipovolume = ab01DAO.findOneDecimalByCcp("campovolume", "CAS");
			
			if(ccpTipovolume==null) throw new ValidacaoException("Parâmetros CAMPODOCQTDE e CAMPOVOLUME do CAS não foram localizados.");
			
			// The parameter is an index into the numbered value columns. For example, 5 gives item
			// column "ea011vlr5" and document column "ea01vlr5".
			campoTipovolume = "ea011vlr" + ccpTipovolume.intValue();
			
			String campoTipoVolume2 = "ea01vlr" + ccpTipovolume.intValue();
			
			Long idDocumento = null;
			int k2 = 0;
			
			// Walks backwards so that copies inserted after row i never shift rows still waiting
			// to be visited.
			for(int i=re.size()-1;i>=0;i--){		
				
				// n2 is the document's count rounded up: 2.3 becomes 3, while 4.0 stays 4.
				Decimal vlr2 = re.getValorDecimal(i, campoTipoVolume2);	
				int n2 = vlr2.intValue();
				if(vlr2.compareTo(n2) != 0) n2++;
				
				// Agrupado por documento: repete a linha pela quantidade do documento
				if(ordem == 4){
					if(n2 > 1){
						for(int t=0;t<n2-1;t++)			
							re.addRow(i+t+1, re.getValueArray(i));							
					}
				} else {
					
					// k2 sums the labels given to the current document's items. It restarts when
					// ea01id changes, which assumes a document's rows are adjacent.
					if(idDocumento == null || !idDocumento.equals(re.getValorLong(i, "ea01id"))){
						idDocumento = re.getValorLong(i, "ea01id");
						k2 = 0;
					}
					
					Decimal vlr = re.getValorDecimal(i, campoTipovolume);	
					
					int n = vlr.intValue();
					
					// Item count: a fraction below 1 becomes 1 (0.5 gives n = 1), while larger
					// fractions are truncated (2.5 gives n = 2). Whole numbers stay as they are.
					if(vlr.compareTo(n) != 0 && ++n > 1) n--;
					
					boolean ultimoDoc = false;
					
					// Going backwards, the document's first row in list order is visited last. It
					// is marked when the previous row belongs to another document, or when i is 0.
					if(i > 0){
						if(!idDocumento.equals(re.getValorLong(i-1, "ea01id")))
							ultimoDoc = true;
					}else 
						ultimoDoc = true;
					
					k2 += n;
					
					// That last-visited row absorbs the difference so the item labels add up to
					// n2. For example, with n2 = 5 and items of 2 and 1, the last row gets 1 + 2 =
					// 3, giving 5 labels. If the difference makes n 0 or less, the row still
					// appears once.
					if(ultimoDoc){
						if(k2 > n2){
							n -= k2 - n2;
						}else if(k2 < n2){
							n += n2 - k2;
						}
					}
					
					// n - 1 copies of the row are inserted directly after it, so the row appears n
					// times.
					if(n > 1){
						for(int j=0;j<n-1;j++){
							re.addRow(i+j+1, re.getValueArray(i));							
						}	
					}
				}
			  
			}
			
		}
		
		MultiMapDataSet dados = new MultiMapDataSet(re);		
		idmBO.configuraCamposEspeciais(report, dados);
		// Only a PEDIDOS subreport is given data here; any other type name is left without a
		// dataset and does not raise an error.
		Map mpSub = idmBO.localizaSubRelatorios(report, file);	
		
		HashMap mpSubControlado = new HashMap();
		
		if (mpSub.size()>0)
		{
			Iterator <String> tipo = mpSub.keySet().iterator();
			
			while(tipo.hasNext()){
				
				String param = tipo.next();
				
				if (param.equalsIgnoreCase("PEDIDOS")) 
				{
					MultiMap ITENS_PEDIDO = new MultiMap(RootDAO.factory.getEa011DAO().getDadosIdmRotuloItens(ids));
					// Order items are linked from ea01id on the label rows to ea016doc.
					idmBO.carregaMaiorQtdPaginasDosSubs(ITENS_PEDIDO, "ea016doc", mpSubControlado, (Integer) mpSub.get(param));
					MultiMapDataSet PEDIDO = new MultiMapDataSet(ITENS_PEDIDO);			
					dados.addSubDataSet(PEDIDO, "dsPedidos" , "ea01id", "ea016doc");
					
				}
			}
		}
		
		Map parametros = new HashMap();
		// Only SUBREPORT_DIR is supplied; this report gets no database connection parameter.
		parametros.put("SUBREPORT_DIR", file.getAbsoluteFile().getParentFile().getCanonicalPath()+File.separator);
		JasperPrint jasperPrint = JasperFillManager.fillReport(report, parametros, new MultitecDataSource(dados, super.getControleThread()));
		jasperPrint.setProperty("IDM", "true");
		return jasperPrint;
	}
	
	/**
	 * Retorna os dados para o relatorio. Tambem retorna a lista de Id's dos documentos<br>
	 * impressos. 
	 * @param numeroInicial numero inicial da nota
	 * @param numeroFinal numero final da nota
	 * @param dataInicial Data inicial de emissão
	 * @param dataFinal Data final de emissão
	 * @param ordem ordem do relatório
	 * @param parametros parâmetros do relatório
	 * @return relatório preenchido associado à lista de Id's dos documentos
	 * @throws Exception
	 * @throws ThreadCanceladaException 
	 */
	public Map<JasperPrint,List<Long>> getDadosOS(int oper, int tipo, ParametrosWhere wherePCD, ParametrosWhere wherePCD2, Integer numeroInicial, Integer numeroFinal, Date dataInicial, Date dataFinal, ParametrosWhere whereCategorias, int tipoFiltro, int ordem, Map<String, Object> parametros) throws Exception, ThreadCanceladaException{
		
		// Progress text for the running process, set before the query runs.
		super.setMensagem("Compondo dados do relatório");
		Query query = ea01Dao.getOrdemServicoByOperTipoNumEmisDtESEnt(oper, tipo, wherePCD, numeroInicial, numeroFinal, dataInicial, dataFinal, whereCategorias, wherePCD2, tipoFiltro, ordem);
		// Six computed columns are added to the query result and filled row by row below.
		EditableDataSet editableDataSet = new EditableDataSet(query);	
		editableDataSet.adicionaColuna("documento");
		editableDataSet.adicionaColuna("fone");
		editableDataSet.adicionaColuna("mps");
		editableDataSet.adicionaColuna("municipio");
		editableDataSet.adicionaColuna("eEndereco");
		editableDataSet.adicionaColuna("eMunicipio");
		
		// Pads document numbers to at least six digits without grouping, so 42 prints as "000042".
		NumberFormat formatter = NumberFormat.getIntegerInstance();
		formatter.setMinimumIntegerDigits(6);
		formatter.setGroupingUsed(false);
		
		List<Long> idsGerados  = new ArrayList<Long>();
		
		int k=0;
		DataSetIterator iterator = new DataSetIterator(editableDataSet);
		// k follows the iterator's position, so each extra value lands on the row just read.
		while (iterator.next()){ 	
			// Cancellation is checked once per row; it aborts with ThreadCanceladaException and no
			// report is filled.
			if(isCancelado())
				throw new ThreadCanceladaException();
			
			idsGerados.add(iterator.getLong("ea01id"));
			editableDataSet.addValorColunaExtra(k, "documento", iterator.getString("ab15codigo") + " - " + iterator.getString("ab15nome")+ ": " + formatter.format(iterator.getInteger("ea01num")));
			// Without an area code only the phone is shown; otherwise it is "ddd - phone".
			editableDataSet.addValorColunaExtra(k, "fone", iterator.getString("aa80ddd") == null ? iterator.getString("aa80fone") : iterator.getString("aa80ddd") + " - " + iterator.getString("aa80fone"));
			editableDataSet.addValorColunaExtra(k, "municipio", iterator.getString("aa601nome") == null ? null : iterator.getString("aa601nome")+ " - " + iterator.getString("aa60uf"));
			// Maps ab50mps 0 to "M", 1 to "P", and any other value to "S".
			editableDataSet.addValorColunaExtra(k, "mps", iterator.getInteger("ab50mps").intValue() == 0 ? "M" : iterator.getInteger("ab50mps").intValue() == 1 ? "P" : "S");
			// A missing address gives an empty string, while a missing municipality gives null.
			editableDataSet.addValorColunaExtra(k, "eEndereco", iterator.getString("ea012eendereco") == null ? "" : iterator.getString("ea012eendereco") + ", " + iterator.getString("ea012enumero"));
			editableDataSet.addValorColunaExtra(k, "eMunicipio", iterator.getString("entMunicipio") == null ? null : iterator.getString("entMunicipio")+ " - " + iterator.getString("entUF"));
		    k++;
		} 
						    
		JasperReport report = ReportUtils.getReport("SRF3001R1.jasper");
		
		Map<JasperPrint,List<Long>> map = new HashMap<JasperPrint, List<Long>>();
		JasperPrint jasperPrint = ReportUtils.fillReport(
								report, parametros,
      								new MultitecDataSource(editableDataSet, getControleThread())
      							);
		
		// The result is a single-entry map from the filled print to the ids of the documents it
		// contains.
		map.put(jasperPrint, idsGerados);
		
		return map;
	}
	
	
	/**
	 * Collects (bb10id, ea01id) pairs for items of the selected documents and hands them to
	 * SCQBO.getDadosIDMFichaInspecao with caminhoIDM. Each item's lot/series rows from ea0114 are
	 * looked up in bb10. The same bb10 id can appear more than once if it matches several lots or
	 * items.
	 */
	public JasperPrint getDadosIDMLaudoQualidade(String caminhoIDM, Long codEmpresa, ParametrosWhere wherePCD, Date dataInicial, Date dataFinal) throws Exception, ThreadCanceladaException{
		
		Ea011DAO ea011DAO = RootDAO.factory.getEa011DAO();
		Ea0114DAO ea0114DAO = RootDAO.factory.getEa0114DAO();
		Bb10DAO bb10DAO = RootDAO.factory.getBb10DAO();
		SCQBO scqbo = ProcessoMultitec.factory.getSCQBO();
		
		super.setMensagem("Compondo dados do relatório");
		MultiMap multiMap = new MultiMap("bb10id, ea01id");
		// i is the row index across all items, kept separate from the loop counters.
		int i=0;
		
		ListResultSet listResultSetItens = ea011DAO.findItensLoteSerieByTipoNumeroEmissao(codEmpresa, wherePCD, dataInicial, dataFinal);

		if(listResultSetItens!=null && listResultSetItens.size()>0){
			
			for(int k=0;k<listResultSetItens.size();k++){
				
				// Cancellation is checked once per item and aborts with ThreadCanceladaException.
				if(isCancelado()) throw new ThreadCanceladaException();
				
				Long idDoc = listResultSetItens.getLong(k, "ea011doc");
				Long idItemDoc = listResultSetItens.getLong(k, "ea011id"); 
				Long ea011item = listResultSetItens.getLong(k, "ea011item");
				String ea011lote = listResultSetItens.getString(k, "ea011lote");
				String ea011serie = listResultSetItens.getString(k, "ea011serie");
				
				ListResultSet listResultSetLotes = ea0114DAO.findLoteAndSerieByIdItemDoc(idItemDoc);
				
				// If the item has lot/series rows, only those are used; its own ea011lote and
				// ea011serie are ignored.
				if(listResultSetLotes!=null && listResultSetLotes.size()>0){
					
					for (int a=0;a<listResultSetLotes.size();a++){
					
						List<Long> ids = bb10DAO.findIdsByItemAndLoteAndSerie(ea011item, listResultSetLotes.getString(a, "ea0114lote"), listResultSetLotes.getString(a, "ea0114serie"));
						
						if(ids!=null && ids.size()>0){
							
							for (Long idLote : ids){
								multiMap.addRow();
								multiMap.setValueAt(idLote, i, "bb10id");
								multiMap.setValueAt(idDoc, i, "ea01id");
								i++;
							}
						
						}
					}	
				
				} else {
					
					// Otherwise the item's own lot or series is used, if at least one is non-null;
					// items with neither add nothing.
					if(ea011lote!=null || ea011serie!=null){
						
						List<Long> ids = bb10DAO.findIdsByItemAndLoteAndSerie(ea011item, ea011lote, ea011serie);
						
						if(ids!=null && ids.size()>0){
							
							for (Long idLote : ids){
								multiMap.addRow();
								multiMap.setValueAt(idLote, i, "bb10id");
								multiMap.setValueAt(idDoc, i, "ea01id");
								i++;
							}
						
						}
						
					}						
				}
			}
			
		}
		
		return scqbo.getDadosIDMFichaInspecao(multiMap, caminhoIDM);
	}

	/**
	 * Fills a report from stored NF-e XML files instead of database rows. Each row needs
	 * ea01empresa, ea01id and ea01num. Validation errors are rethrown unchanged, and any other
	 * exception is wrapped in MultitecRuntimeException.
	 */
	protected JasperPrint criaDadosIDMDanfeXml(ListResultSet listResultSet, String caminhoJasper, int nParam, List<Long> listIDsAImprimir) throws Exception {
				
		try
		{	
		
			// The XML folder comes from SRF parameter PATHNFEIMPRIMIR, which must name an
			// existing, readable directory.
			String caminhoImprimir = new Ab01DAO().findOneStringByCcp("PATHNFEIMPRIMIR", "SRF");
			
			if(caminhoImprimir == null)
				throw new ValidacaoException("Parâmetro PATHNFEIMPRIMIR não foi cadastrado.");
			
			File pastaImpressao = new File(caminhoImprimir);
			
			if(!pastaImpressao.exists() || !pastaImpressao.canRead() || !pastaImpressao.isDirectory())
				throw new ValidacaoException("Diretório cadsatrado no parametro PATHNFEIMPRIMIR não foi encontrado ou está bloqueado por outro programa.");
			
			List<File> listXMLFiles = new ArrayList<File>();
			
			for (int k=0;k<listResultSet.size();k++){
								
				// Files are named company_document.xml; for example, company 1 and document 250
				// give "1_250.xml".
				File xmlFile = new File(pastaImpressao, listResultSet.getLong(k, "ea01empresa")+"_"+listResultSet.getLong(k, "ea01id")+".xml");
				
				if(!xmlFile.exists() || !xmlFile.canRead())					
					throw new ValidacaoException("Não é possível localizar o XML da Nota Fiscal Eletrônica de número: " + listResultSet.getInteger(k, "ea01num") + " para impressão da DANFE por XML\nO caminho onde o arquivo deveria estar é: " + xmlFile.getCanonicalPath());
				
				listXMLFiles.add(xmlFile);		
				// Ids are appended as each file is found. A missing file later in the list aborts,
				// but the ids added earlier stay in the caller's list.
				listIDsAImprimir.add(listResultSet.getLong(k, "ea01id"));
				
			}
						
			File jasper = new File(caminhoJasper);
						
			if(!jasper.exists()) throw new ValidacaoException("O arquivo Jasper informado para impressão dos documentos não foi encontrado");
			
			// JAXB binds against the classes in package sam.business.srf.jaxbnfe, which includes
			// TNfeProc.
			JAXBContext jaxbcontext = JAXBContext.newInstance("sam.business.srf.jaxbnfe");		
			
			Unmarshaller unmarshaller = jaxbcontext.createUnmarshaller();
			
			// Apenas avisos são tolerados
			unmarshaller.setEventHandler(new ValidationEventHandler() {
				
							@Override
							public boolean handleEvent(ValidationEvent event)
							{
								if (event.getSeverity() != ValidationEvent.WARNING)
									return false;
								return true;
							}
						
					});						
			
			// Leitor sem DOCTYPE para não resolver entidades externas
			SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
			saxParserFactory.setNamespaceAware(true);
			// Namespace awareness is needed for JAXB to match the NF-e elements. Disallowing
			// DOCTYPE makes any file that contains one fail to parse.
			saxParserFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			XMLReader xmlReader = saxParserFactory.newSAXParser().getXMLReader();
		
			List<TNfeProc> listNfe = new ArrayList<TNfeProc>();
			
			for(File file:listXMLFiles){
				try {

					// One XMLReader is reused for each file in turn. The InputSource uses the
					// file's URI as its system id.
					JAXBElement<TNfeProc> unmarshal = unmarshaller.unmarshal(new SAXSource(xmlReader, new InputSource(file.toURI().toASCIIString())), TNfeProc.class);					 
					TNfeProc nfe = unmarshal.getValue();
					if(nfe==null) throw new RuntimeException("Conversão retornou valor null");
					listNfe.add(nfe);
					
				} catch (Exception e) {
					// Any parse or binding failure is reported with the file path and the
					// underlying message.
					throw new ValidacaoException("Não foi possível converter o arquivo " + file.getAbsolutePath() + " em uma Nota Fiscal Eletrônica.\nDevido a falha no schema da NFe processada\nMotivo: " + e.getMessage());
				}					
			}
			
			Map<String, Object> parametros = new HashMap<String, Object>();
			parametros.put("SUBREPORT_DIR", jasper.getAbsoluteFile().getParentFile().getAbsolutePath() + File.separator);
			JasperReport jasperReport = (JasperReport) JRLoader.loadObject(jasper);

			// Limites por página lidos dos parâmetros do relatório
			int maxDetPorPagina = 0;
			int maxDupPorPagina = 0;
			int maxNFRefPorPagina = 0;
			
			// Page limits come from the report's parameter default expressions, with quotes
			// stripped: an expression "20" in quotes gives 20. A missing expression or a
			// non-number leaves the limit at 0.
			for(JRParameter param : jasperReport.getParameters()){
				
				if(param.getName().equals("maxDetPorPagina")){
					try {
						maxDetPorPagina = Integer.parseInt(param.getDefaultValueExpression().getText().replace("\"", ""));
					} catch (Exception e){}
				}
				
				if(param.getName().equals("maxDupPorPagina")){
					try {
						maxDupPorPagina = Integer.parseInt(param.getDefaultValueExpression().getText().replace("\"", ""));
					} catch (Exception e){}
				}
				
				if(param.getName().equals("maxNFRefPorPagina")){
					try {
						maxNFRefPorPagina = Integer.parseInt(param.getDefaultValueExpression().getText().replace("\"", ""));
					} catch (Exception e){}
				}
			}
			
			// Páginas de cada Nota
			HashMap<String, Integer> mpPaginasPorNota = new HashMap<String, Integer>();
			// Page counts are computed per note before filling, keyed by the note's infNFe Id.
			for(TNfeProc nf : listNfe){
				carregaQtdPaginas(nf, mpPaginasPorNota, maxDetPorPagina, maxDupPorPagina, maxNFRefPorPagina);
			}
			
			// The XML dataset gets the notes and their page counts instead of a database result.
			return JasperFillManager.fillReport(jasperReport, parametros, new MultitecXmlNfeDataSource(new XmlNfeDataSet(listNfe, mpPaginasPorNota), getControleThread()));
			
		} catch (ValidacaoException ve) {
			throw ve;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro executar impressão de DANFE a partir dos arquivos XML", e);
		}
		
	}
	
	/**
	 * Works out how many pages a note needs: the largest page count among items, duplicates and
	 * referenced notes. Each count is a ceiling division by its per-page limit, and a limit of 0
	 * counts as 1 page. The result is stored under the infNFe Id, so notes with the same Id
	 * overwrite each other.
	 */
	private void carregaQtdPaginas(TNfeProc nf, Map<String, Integer> mpPaginasPorNota, int maxDetPorPagina, int maxDupPorPagina, int maxNFRefPorPagina) {
		
		// Missing lists count as zero entries.
		int docDetQtd = (nf.getNFe().getInfNFe().getDet() == null) ? 0 : nf.getNFe().getInfNFe().getDet().size();
		int docDupQtd = (nf.getNFe().getInfNFe().getCobr() == null || nf.getNFe().getInfNFe().getCobr().getDup() == null) ? 0 : nf.getNFe().getInfNFe().getCobr().getDup().size();
		int docnFRefQtd = (nf.getNFe().getInfNFe().getIde() == null || nf.getNFe().getInfNFe().getIde().getNFref() == null) ? 0 : nf.getNFe().getInfNFe().getIde().getNFref().size();
		
		// Example: 45 items with a limit of 20 give 45 / 20 = 2, and the remainder of 5 adds one,
		// so 3 pages. With 0 items and a limit above 0 the count is 0.
		int maximoPaginasDet = (maxDetPorPagina == 0) ? 1 : (docDetQtd / maxDetPorPagina);
		if(maxDetPorPagina != 0 && ((docDetQtd % maxDetPorPagina) != 0)) maximoPaginasDet = maximoPaginasDet + 1;
		
		int maximoPaginasDup = (maxDupPorPagina == 0) ? 1 : (docDupQtd / maxDupPorPagina);
		if(maxDupPorPagina != 0 && ((docDupQtd % maxDupPorPagina) != 0)) maximoPaginasDup = maximoPaginasDup + 1;
		
		int maximoPaginasNFRef = (maxNFRefPorPagina == 0) ? 1 : (docnFRefQtd / maxNFRefPorPagina);
		if(maxNFRefPorPagina != 0 && ((docnFRefQtd % maxNFRefPorPagina) != 0)) maximoPaginasNFRef = maximoPaginasNFRef + 1;
		
		int max1 = (maximoPaginasDet > maximoPaginasDup) ? maximoPaginasDet : maximoPaginasDup;
		// If every category has a limit and no entries, the stored page count is 0.
		int maxPaginas = (max1 > maximoPaginasNFRef) ? max1 : maximoPaginasNFRef;
		
		mpPaginasPorNota.put(nf.getNFe().getInfNFe().getId(), maxPaginas);
	}

}
