/*
 * Writes one or two pipe-delimited text files of the fiscal documents in a date range: one for
 * model 1/1A documents and one for model 2. After each file's records are written, every exported
 * document is flagged with value 2. The constructor loads two maps from record-field keys to
 * value-field numbers, one per layout. The layout writers use these maps to pull each amount
 * through getValor. Every file is a header record 10, then per-document records, then a trailer
 * record 90 with counts. Each line is built field by field with TextFile.print, and its outer
 * separators are stripped before newLine.
 */
package sam.business.sgt;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import sam.business.cgs.Ab061BO;
import sam.business.cgs.Ab50BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea012DAO;
import sam.dao.srf.Ea013DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.types.Decimal;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa80;
import sam.vo.cadastro.Aa85;
import cadastro.Ab50;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea013;
import sam.vo.srf.Ea014;

/**
 * Gerar arquivo da REDF Paulista.
 *
 */
/*
 * Observação:
 * O parâmetro CONCATENARMPS determina se o código do item é composto com o MPS.
 */
public class SGT4001BO extends ProcessoMultitec{

	//Objetos necessarios
	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();

	/**
	 * Map keys such as "30-qCom" or "20-17" (record number plus field) to the field number passed
	 * to getValor. The constructor replaces these empty maps, so a missing key reaches getValor as
	 * a null number.
	 */
	private Map<String, Integer> numCpoVlrLay00 = new HashMap<String, Integer>();
	private Map<String, Integer> numCpoVlrLay01 = new HashMap<String, Integer>();

	/**
	 * Construction fails with ValidacaoException if either layout has no value fields. Both
	 * mappings are therefore required even when only one model will be generated.
	 */
	public SGT4001BO(){

		// Identificando cada campo que possui valor no layout 00.
		Ab061BO ab061BO= ProcessoMultitec.factory.getAb061BO();
		// Layout 0 supplies the amounts of the model 1/1A records and layout 1 those of model 2,
		// as the two writers below use them.
		numCpoVlrLay00 = ab061BO.comporCposValoresByLayout(0);
		if(numCpoVlrLay00 == null || numCpoVlrLay00.size() == 0){
			throw new ValidacaoException("Nenhum campo de valor foi cadastrado no alinhamento de valores para layout 00.");
		}
		// Identificando cada campo que possui valor no layout 01.
		numCpoVlrLay01 = ab061BO.comporCposValoresByLayout(1);
		if(numCpoVlrLay01 == null || numCpoVlrLay01.size() == 0){
			throw new ValidacaoException("Nenhum campo de valor foi cadastrado no alinhamento de valores para layout 01.");
		}
	}

	/**
	 * Gera o arquivo REDF com as informações das NFPs
	 * no período informado.
	 */
	public void gerarREDF_NFPaulista(String diretorio, String nomeModelo1, String nomeModelo2,
						             Date dataInicio, Date dataFim) throws ThreadCanceladaException, Exception,ValidacaoException {

		try {
			//*********************
			// Validação
			//*********************
			if (diretorio==null){
				throw new ValidacaoException("Necessário informar o diretório.");
			}
			// A null file name skips that model entirely, but at least one of the two must be
			// given.
			if (nomeModelo1==null && nomeModelo2 == null){
				throw new ValidacaoException("Necessário informar ao menos um nome de arquivo para modelo 1/1A ou modelo 2.");
			}

			// The path must name an existing directory. The output file is created inside it as
			// NAME.txt.
			File dir = new File(diretorio);
			if (!dir.isDirectory()){
				throw new ValidacaoException("Diretório informado não é um diretório válido.");
			}
			if (!dir.exists()){
				throw new ValidacaoException("Diretório inexistente.");
			}

			// The CONCATENARMPS setting is read once and passed to both layouts. Any nonzero value
			// makes item codes include the MPS, and an absent value keeps it off. For example, 1
			// gives true and 0 gives false.
			boolean concatenarMps = false;
			Decimal concatenar = ab01Dao.findOneDecimalByCcp("CONCATENARMPS", "SGT");
			if (concatenar != null) {
				concatenarMps = concatenar.intValue() != 0;
			}

			// One Ab50BO instance composes the item codes for both models.
			Ab50BO ab50BO = ProcessoMultitec.factory.getAb50BO();

			//************************************
			// Modelos 1 e 1A
			//************************************
			if (nomeModelo1!=null){

				//Buscando os documentos no período
				List list = ea01Dao.findNFPaulista(dataInicio,dataFim,true);
				// An empty result aborts the call with ValidacaoException before the file is
				// opened.
				if (list==null || list.size()==0){
					throw new ValidacaoException("Nenhum documento modelo 01/1A foi encontrado para o período selecionado.");
				}

				//Preparando o arquivo e inserindo as informações
				String caminhoArquivo = diretorio + File.separator + nomeModelo1.toUpperCase() + ".txt";
				TextFile arquivo = new TextFile(caminhoArquivo, false, "|", TextFile.TipoArquivo.ESCRITA);

				try {
					// The layout runs before the flag update because it reads Ea01nfp values 3 and
					// 4 to decide each document's status. Flagging first would overwrite them with
					// 2. If the layout throws, no document is flagged.
					layoutModelo1_1A(arquivo, dataInicio, dataFim, list, ab50BO, concatenarMps);

					//Alterando salva flag Ea01nfp
					for (Ea01 documento: (List<Ea01>)list){
						// Each exported document is set to 2 and saved one by one. A failure
						// part-way leaves the earlier documents already saved.
						documento.setEa01nfp(2);
						ea01Dao.saveOrUpdate(documento);
					}

					// The flush happens only after all flags are saved. The finally block closes
					// the file even when writing or saving throws.
					arquivo.flush();
				} finally {
					arquivo.close();
				}
			}

			//************************************
			// Modelo 2
			//************************************
			if (nomeModelo2!=null){

				//Buscando os documentos no período
				List list = ea01Dao.findNFPaulista(dataInicio,dataFim,false);
				if (list==null || list.size()==0){
					throw new ValidacaoException("Nenhum documento modelo 02 foi encontrado para o período selecionado.");
				}

				//Preparando o arquivo e inserindo as informações
				String caminhoArquivo = diretorio + File.separator + nomeModelo2.toUpperCase() + ".txt";
				TextFile arquivo = new TextFile(caminhoArquivo, false, "|", TextFile.TipoArquivo.ESCRITA);

				try {
					// The same order as model 1/1A applies: the records are written first, then
					// the documents are flagged and the file is flushed.
					layoutModelo2(arquivo, dataInicio, dataFim, list, ab50BO, concatenarMps);

					//Alterando salva flag Ea01nfp
					for (Ea01 documento: (List<Ea01>)list){
						documento.setEa01nfp(2);
						ea01Dao.saveOrUpdate(documento);
					}

					arquivo.flush();
				} finally {
					arquivo.close();
				}
			}
			//************************************

		} catch (Exception e){
			throw e;
		}

	}

	/**
	 * Layout Modelo 1/1A
	 */
	private void layoutModelo1_1A(TextFile arquivo, Date dataInicio, Date dataFim, List<Ea01> list, Ab50BO ab50BO,boolean concatenar){

		// Variaveis auxiliares
		SimpleDateFormat dataHoraFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		// Only dates appear in the header, while emission and exit are written with date and time.
		SimpleDateFormat dataFormat = new SimpleDateFormat("dd/MM/yyyy");
		// These calendars are reused across documents. setTime resets dataSaida for each document,
		// so no exit time carries over.
		Calendar dataSaida = new GregorianCalendar();
		Calendar horaSaida = new GregorianCalendar();

		// Empresa ativa
		Aa65 empresa = getVariaveisDoSistema().getEmpresaAtiva();

		// Quantidade de cada registro
		Integer qtdRegistros20 = 0;
		// The counters count the records 20, 30, 40 and 50 actually written and feed the trailer.
		// The header and trailer are not counted.
		Integer qtdRegistros30 = 0;
		Integer qtdRegistros40 = 0;
		Integer qtdRegistros50 = 0;

		// HEADER
		arquivo.print("10");
		arquivo.print("1,00");
		arquivo.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14);
		arquivo.print(dataFormat.format(dataInicio));
		arquivo.print(dataFormat.format(dataFim));
		// This is called after every record, before newLine, to drop the separators at the ends of
		// the line.
		retirarSeparadorInicioFimLinha(arquivo);
		arquivo.newLine();

		// Para cada documento, gerar as informações do registro 20, 30, 40 e 50
		for(Ea01 documento: list){

			// Recuperando o Ea012 do documento
			Ea012 ea012 = ea012Dao.findByUniqueKey(documento.getEa01id());

			// 20
			arquivo.print("20");
			// The status is taken from Ea01nfp: 3 gives "R", 4 gives "C", and any other value
			// gives "I".
			arquivo.print(documento.getEa01nfp().intValue() == 3 ? "R" : (documento.getEa01nfp().intValue() == 4 ? "C" : "I"));

			// Caso cancelado, enviar o motivo do cancelamento
			if (documento.getEa01nfp().intValue() == 4) {
				if (documento.getAb19ByEa01cancmotivo() != null) {
					if (documento.getAb19ByEa01cancmotivo().getAb19descr().length() > 255) {
						arquivo.print(documento.getAb19ByEa01cancmotivo().getAb19descr(),255);
					} else {
						arquivo.print(documento.getAb19ByEa01cancmotivo().getAb19descr());
					}
				} else {
					arquivo.print(StringUtils.space(15));
				}
			} else {
				arquivo.print(null);
			}

			// Outros campos
			arquivo.print(documento.getEa01natoper());
			// A null series becomes "0". Otherwise only its digits are kept, cut to 3 characters.
			// For example, "A12" gives "12" and "1234" gives "123".
			String serie = (documento.getEa01serie() == null) ? "0" : StringUtils.filtrarNumeros(documento.getEa01serie());
            arquivo.print((serie.length()>3?serie.substring(0,3):serie));
			arquivo.print(documento.getEa01num());
			arquivo.print(dataHoraFormat.format(documento.getEa01dtemis()));
			// The exit date gets the hour, minute and second of Ea01hres when present. For
			// example, day 5 plus time 14:30:15 prints day 5 at 14:30:15. Without an exit time,
			// the time part of Ea01dtes itself is kept. Without an exit date, the field is empty.
			if (documento.getEa01dtes() != null){
				dataSaida.setTime(documento.getEa01dtes());
				if (documento.getEa01hres() != null){
					horaSaida.setTime(documento.getEa01hres());
					dataSaida.set(Calendar.HOUR_OF_DAY, horaSaida.get(Calendar.HOUR_OF_DAY));
					dataSaida.set(Calendar.MINUTE, horaSaida.get(Calendar.MINUTE));
					dataSaida.set(Calendar.SECOND, horaSaida.get(Calendar.SECOND));
				}
				arquivo.print(dataHoraFormat.format(dataSaida.getTime()));
			} else {
				arquivo.print(null);
			}
			arquivo.print(documento.getEa01oper());
			// The CFOP is cut to 4 characters and printed at width 4 with '0' as fill.
			arquivo.print(documento.getEa01cfop()==null?null:(documento.getEa01cfop().length()>4?documento.getEa01cfop().substring(0,4):documento.getEa01cfop()),4,'0',true);
			arquivo.print(documento.getEa01iest()==null?null:StringUtils.filtrarNumeros(documento.getEa01iest()));

			// Dados do Destinatário
			arquivo.print(ea012.getEa012im()==null?null:StringUtils.filtrarNumeros(ea012.getEa012im()));
			// A recipient whose municipality state is "EX" is foreign. It gets an empty document
			// number here and "EXTERIOR"/"EX" as city and state below.
			if (ea012.getAa601ByEa012municipio() != null && ea012.getAa601ByEa012municipio().getAa60().getAa60uf().equalsIgnoreCase("EX")){
				arquivo.print(null);
			} else {
				// The recipient number is kept as digits only and adjusted to 14 characters when
				// Ea012ti is 0, or to 11 otherwise.
				arquivo.print(ea012.getEa012ni()==null?null:StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ea012.getEa012ni()), ea012.getEa012ti().intValue()==0? 14: 11));
			}
			// Null name, address and district become a single space, so the field is not empty.
			// The name is cut to 60 characters.
			arquivo.print(ea012.getEa012nome()==null? " ": ea012.getEa012nome().length()>60?ea012.getEa012nome().substring(0,60): ea012.getEa012nome());
			arquivo.print(ea012.getEa012endereco() == null ? " " : ea012.getEa012endereco());
			arquivo.print(ea012.getEa012numero());
			arquivo.print(ea012.getEa012complem()==null?null:ea012.getEa012complem());
			arquivo.print(ea012.getEa012bairro()==null? " ": ea012.getEa012bairro());
			if (ea012.getAa601ByEa012municipio() != null && ea012.getAa601ByEa012municipio().getAa60().getAa60uf().equalsIgnoreCase("EX")){
				arquivo.print("EXTERIOR");
				arquivo.print("EX");
			} else {
				arquivo.print(ea012.getAa601ByEa012municipio() == null ? " " : ea012.getAa601ByEa012municipio().getAa601nome());
				arquivo.print(ea012.getAa601ByEa012municipio() == null ? null : ea012.getAa601ByEa012municipio().getAa60().getAa60uf(), 2);
			}
			arquivo.print(ea012.getAa62ByEa012cep() == null ? null : ea012.getAa62ByEa012cep().getAa62cep(), 8);
			arquivo.print(ea012.getAa66() == null ? null : ea012.getAa66().getAa66nome());
			// The area code is prefixed to the phone only when both are present. A null phone
			// leaves the field empty even if an area code exists.
			arquivo.print(ea012.getEa012fone() == null ? null : (ea012.getEa012ddd() == null ? ea012.getEa012fone() : ea012.getEa012ddd() + ea012.getEa012fone()));
			arquivo.print(ea012.getEa012ie()==null? null:StringUtils.filtrarNumeros(ea012.getEa012ie()));
			retirarSeparadorInicioFimLinha(arquivo);
			arquivo.newLine();
			qtdRegistros20++;

			// Nota de Cancelamento NÃO possui os demais registros
			if (documento.getEa01nfp().intValue() != 4){

				// 30 (itens)
				boolean possuiTipo1 = false;
				// One record 30 is written per document item. possuiTipo1 notes whether any item
				// has Ea011ti equal to 1.
				for(Ea011 ea011: documento.getEa011s()){
					arquivo.print("30");

					//Enviando codigo do item com ou sem MPS
					arquivo.print(ab50BO.comporCodigoItem(ea011.getAb50(), concatenar));

					// The description is cut to 115 characters, which leaves room for "-" plus the
					// Ab13 code appended below within the width of 120.
					String descricaoItem = ea011.getEa011descr() == null ? null : (ea011.getEa011descr().length() > 115 ? ea011.getEa011descr().substring(0, 115) : ea011.getEa011descr());
					if (ea011.getAb13() != null) {
						descricaoItem += "-" + ea011.getAb13().getAb13codigo();
					}
					arquivo.print(descricaoItem, 120);

					String codigoAb10 = ea011.getAb10() == null ? null : ea011.getAb10().getAb10codigo();
					// Only the part of the Ab10 code before the first "/" is kept, then adjusted
					// to 8. For example, "8471.30/01" becomes "8471.30".
					String codigoAb10Limpo = codigoAb10 == null ? null : (codigoAb10.indexOf("/") == -1 ? codigoAb10 : codigoAb10.substring(0, codigoAb10.indexOf("/")));
					arquivo.print(codigoAb10Limpo == null ? null : StringUtils.ajustarCampo(codigoAb10Limpo, 8));

					// Unidade de Medida Compra (0) ou Venda (1)
					arquivo.print(documento.getEa01oper().intValue() == 0? ea011.getEa011umc(): ea011.getEa011umv());

					// Campos com valores
					arquivo.print(formatarValor(ea011.getValor(numCpoVlrLay00.get("30-qCom")), 4, 12));
					arquivo.print(formatarValor(ea011.getValor(numCpoVlrLay00.get("30-vUnCom")), 4, 16));
					arquivo.print(formatarValor(ea011.getValor(numCpoVlrLay00.get("30-vProd")), 2, 15));
					arquivo.print(ea011.getAb19ByEa011csticms() == null ? null : ea011.getAb19ByEa011csticms().getAb19codigo(), 3);
					arquivo.print(formatarValor(ea011.getValor(numCpoVlrLay00.get("30-pICMS")), 2, 5));
					arquivo.print(formatarValor(ea011.getValor(numCpoVlrLay00.get("30-pIPI")), 2, 5));
					arquivo.print(formatarValor(ea011.getValor(numCpoVlrLay00.get("30-vIPI")), 2, 15));
					retirarSeparadorInicioFimLinha(arquivo);
					arquivo.newLine();
					qtdRegistros30++;

					if (ea011.getEa011ti().intValue() == 1){
						possuiTipo1 = true;
					}
				}

				// Se não possui item do tipo 1, gerar também os registros 30 a partir do Ea014.
				Decimal somaItens = new Decimal(0);
				// When no item is of type 1, each Ea014 is also written as a record 30 with zero
				// ICMS and IPI fields. Its total is accumulated in somaItens, which record 40 adds
				// to the product and invoice totals. For example, Ea014 totals 10.00 and 5.50 add
				// 15.50 to both.
				if(possuiTipo1 == false){
					for(Ea014 ea014: documento.getEa014s()){
						Ab50 item = ea014.getAb50();
						arquivo.print("30");

				        //Enviando codigo do item com ou sem MPS
				        arquivo.print(ab50BO.comporCodigoItem(item, concatenar));

						String descricaoItem = item.getAa50().getAa50descr() == null ? null : (item.getAa50().getAa50descr().length() > 115 ? item.getAa50().getAa50descr().substring(0, 115) : item.getAa50().getAa50descr());
						if (ea014.getAb13() != null) {
							descricaoItem += "-" + ea014.getAb13().getAb13codigo();
						}
						arquivo.print(descricaoItem, 120);
						String codigoAb10 = ea014.getAb10() == null ? null : ea014.getAb10().getAb10codigo();
						String codigoAb10Limpo = codigoAb10 == null ? null : (codigoAb10.indexOf("/") == -1 ? codigoAb10 : codigoAb10.substring(0, codigoAb10.indexOf("/")));
						arquivo.print(codigoAb10Limpo == null ? null : StringUtils.ajustarCampo(codigoAb10Limpo, 8));

						// Unidade de Medida Compra (0) ou Venda (1)
						arquivo.print(documento.getEa01oper().intValue() == 0? item.getAb50umu(): item.getAb50umv());

						// Campos com valores
						arquivo.print(formatarValor(ea014.getEa014qt(), 4, 12));
						arquivo.print(formatarValor(ea014.getEa014unit(), 4, 16));
						arquivo.print(formatarValor(ea014.getEa014total(), 2, 15));
						somaItens = somaItens.sum(ea014.getEa014total());
						arquivo.print(ea014.getAb19ByEa014csticms() == null ? null : ea014.getAb19ByEa014csticms().getAb19codigo(), 3);
						arquivo.print(formatarValor(new Decimal(0), 2, 5));
						arquivo.print(formatarValor(new Decimal(0), 2, 5));
						arquivo.print(formatarValor(new Decimal(0), 2, 15));
						retirarSeparadorInicioFimLinha(arquivo);
						arquivo.newLine();
						qtdRegistros30++;
					}
				}
				// 40 (totalizadores)
				arquivo.print("40");
				arquivo.print(formatarValor(documento.getValor(numCpoVlrLay00.get("40-vBC")), 2, 15));
				arquivo.print(formatarValor(documento.getValor(numCpoVlrLay00.get("40-vICMS")), 2, 15));
				arquivo.print(formatarValor(documento.getValor(numCpoVlrLay00.get("40-vBCST")), 2, 15));
				arquivo.print(formatarValor(documento.getValor(numCpoVlrLay00.get("40-vST")), 2, 15));
				// This value and vNF below include somaItens, which stays zero when the document
				// has a type-1 item.
				arquivo.print(formatarValor(documento.getValor(numCpoVlrLay00.get("40-vProd")).sum(somaItens), 2, 15));
				arquivo.print(formatarValor(documento.getValor(numCpoVlrLay00.get("40-vFrete")), 2, 15));
				arquivo.print(formatarValor(documento.getValor(numCpoVlrLay00.get("40-vSeg")), 2, 15));
				arquivo.print(formatarValor(documento.getValor(numCpoVlrLay00.get("40-vDesc")), 2, 15));
				arquivo.print(formatarValor(documento.getValor(numCpoVlrLay00.get("40-vIPI")), 2, 15));
				arquivo.print(formatarValor(documento.getValor(numCpoVlrLay00.get("40-vOutro")), 2, 15));
				arquivo.print(formatarValor(documento.getValor(numCpoVlrLay00.get("40-vNF")).sum(somaItens), 2, 15));
				arquivo.print(formatarValor(documento.getValor(numCpoVlrLay00.get("40-vServ")), 2, 15));
				arquivo.print(formatarValor(documento.getValor(numCpoVlrLay00.get("40-pISS")), 2, 5));
				arquivo.print(formatarValor(documento.getValor(numCpoVlrLay00.get("40-vISS")), 2, 15));
				retirarSeparadorInicioFimLinha(arquivo);
				arquivo.newLine();
				qtdRegistros40++;

				// 50 (transportadora)
				arquivo.print("50");

				//Modalidade do frete
				arquivo.print(ea012.getEa012despfrete().intValue() == 2? "1": "0");

				//Indicar o Despacho quando o documento possuir informações de Transporte (CNPJ/Endereço)
				Aa80 pessoaDespacho = ea012.getAb80ByEa012despacho() == null? null: ea012.getAb80ByEa012despacho().getAa80();
				String niDespacho = pessoaDespacho == null? null: (pessoaDespacho.getAa80ni() == null ? null : StringUtils.filtrarNumeros(pessoaDespacho.getAa80ni()));
				// The carrier number is digits only, adjusted to 14 when Aa80ti is 0 or to 11
				// otherwise, with '0' as fill.
				arquivo.print(niDespacho == null ? null : StringUtils.ajustarCampo(niDespacho,(pessoaDespacho==null? 14: (pessoaDespacho.getAa80ti().intValue() == 0? 14: 11)), '0', true));

				arquivo.print(pessoaDespacho == null? null: (pessoaDespacho.getAa80nome() == null ? " " : (pessoaDespacho.getAa80nome().length() > 60 ? pessoaDespacho.getAa80nome().substring(0, 60) : pessoaDespacho.getAa80nome())));
				arquivo.print(pessoaDespacho == null? null: (pessoaDespacho.getAa80ie() == null ? null : StringUtils.filtrarNumeros(pessoaDespacho.getAa80ie())));
				// The street and number are joined with no separator and the result is cut to 60
				// characters.
				String enderecoDespacho = pessoaDespacho == null? null: (pessoaDespacho.getAa80endereco() == null ? null : pessoaDespacho.getAa80endereco() + pessoaDespacho.getAa80numero());
				arquivo.print(enderecoDespacho == null? null: (enderecoDespacho.length() > 60 ? enderecoDespacho.substring(0, 60) : enderecoDespacho));
				arquivo.print(pessoaDespacho == null? null: ((pessoaDespacho.getAa601() == null ? null : pessoaDespacho.getAa601().getAa601nome())));
				arquivo.print(pessoaDespacho == null? null: ((pessoaDespacho.getAa601() == null ? null : pessoaDespacho.getAa601().getAa60().getAa60uf())));
				// Only the first vehicle of the transport data supplies the plate and its state.
				Aa85 veiculo = ea012.getAa85ByEa012veiculo1();
				arquivo.print(veiculo == null ? null :  veiculo.getAa85placa());
				arquivo.print(veiculo == null ? null :  veiculo.getAa85ufplaca());

				// Campos com valores
				arquivo.print(formatarValor(documento.getValor(numCpoVlrLay00.get("50-qVol")), 0, 15));
				arquivo.print(documento.getEa01especie());
				arquivo.print(documento.getEa01marca());
				arquivo.print(documento.getEa01numero());
				arquivo.print(formatarValor(documento.getValor(numCpoVlrLay00.get("50-pesoL")), 3, 15));
				arquivo.print(formatarValor(documento.getValor(numCpoVlrLay00.get("50-pesoB")), 3, 15));
				retirarSeparadorInicioFimLinha(arquivo);
				arquivo.newLine();
				qtdRegistros50++;
			}
		}

		// TRAILLER
		arquivo.print("90");
		arquivo.print(qtdRegistros20, 5);
		arquivo.print(qtdRegistros30, 5);
		arquivo.print(qtdRegistros40, 5);
		arquivo.print(qtdRegistros50, 5);
		arquivo.print(Integer.valueOf(0), 5);
		retirarSeparadorInicioFimLinha(arquivo);
		arquivo.newLine();
	}

	/**
	 * Layout Modelo 2
	 */
	private void layoutModelo2(TextFile arquivo, Date dataInicio, Date dataFim, List<Ea01> list, Ab50BO ab50BO, boolean concatenar){

	    // The installment DAO is used only for the single-installment check below.
	    Ea013DAO ea013DAO = RootDAO.factory.getEa013DAO();
	    //Variaveis auxiliares.
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		Aa65 empresa = getVariaveisDoSistema().getEmpresaAtiva();

        // Total dos valores para o registro 90
        Decimal somaValores = new Decimal(0);

		// Quantidade de cada registro
		Integer qtd20 = 0;
		Integer qtd21 = 0;
		Integer qtd22 = 0;

		//Header
		arquivo.print("10");
		// This model's header writes the version as "1.00" with a dot, unlike the "1,00" of model
		// 1/1A.
		arquivo.print("1.00");
            arquivo.print(StringUtils.filtrarNumeros(empresa.getAa65ni()),14);
		arquivo.print(format.format(dataInicio));
		arquivo.print(format.format(dataFim));
		retirarSeparadorInicioFimLinha(arquivo);
		arquivo.newLine();

		for(Ea01 documento: list){

			//Visando encontrar os dados atrelados ao layout
			Ea012 ea012 = ea012Dao.findByUniqueKey(documento.getEa01id());

			//Detalhes do documento
			arquivo.print("20");
			// The series maps to a type: "DU" gives "2", "U" gives "3", and any other gives "1".
			arquivo.print((documento.getEa01serie().equals("DU") ? "2" : (documento.getEa01serie().equals("U") ? "3" : "1")));
            arquivo.print(null);
			arquivo.print(documento.getEa01num());
			arquivo.print(format.format(documento.getEa01dtemis()));
            arquivo.print((documento.getEa01dtes()==null?null:format.format(documento.getEa01dtes())));

			//Destinatario do documento
                arquivo.print(StringUtils.filtrarNumeros(ea012.getEa012ni()),(ea012.getEa012ti().intValue()==0?14:11));
			arquivo.print(ea012.getEa012nome());
			arquivo.print(ea012.getEa012endereco());
			arquivo.print(ea012.getEa012numero());
			arquivo.print(ea012.getEa012complem());
			arquivo.print(ea012.getEa012bairro());
			arquivo.print(ea012.getAa601ByEa012municipio()==null?null:ea012.getAa601ByEa012municipio().getAa601nome());
			arquivo.print(ea012.getAa601ByEa012municipio()==null?null:ea012.getAa601ByEa012municipio().getAa60().getAa60uf());
			arquivo.print(ea012.getAa62ByEa012cep()==null?null:ea012.getAa62ByEa012cep().getAa62cep());
            arquivo.print(ea012.getEa012fone()==null?null:(ea012.getEa012ddd()==null?ea012.getEa012fone():ea012.getEa012ddd() + ea012.getEa012fone()));

            // The amounts come through the layout-1 map, keyed by record and field position. The
            // empty prints keep the positions with no value in place.
            arquivo.print(formatarValor(documento.getValor(numCpoVlrLay01.get("20-17")), 2, 17));
			arquivo.print(formatarValor(documento.getValor(numCpoVlrLay01.get("20-18")), 2, 17));
			arquivo.print(formatarValor(documento.getValor(numCpoVlrLay01.get("20-19")), 2, 17));
			arquivo.print(formatarValor(documento.getValor(numCpoVlrLay01.get("20-20")), 2, 17));
			arquivo.print(formatarValor(documento.getValor(numCpoVlrLay01.get("20-21")), 2, 17));
			arquivo.print(null);
			arquivo.print(formatarValor(documento.getValor(numCpoVlrLay01.get("20-23")), 2, 17));
			arquivo.print(null);
            arquivo.print(null);

            //Endereco de entrega
            arquivo.print(ea012.getEa012eendereco()==null?"2":"1");
            arquivo.print(ea012.getEa012eendereco());
            arquivo.print(ea012.getEa012enumero());
            arquivo.print(ea012.getEa012ecomplem());
            arquivo.print(ea012.getEa012ebairro());
            arquivo.print(ea012.getAa601ByEa012emunicipio()==null?null:ea012.getAa601ByEa012emunicipio().getAa601nome());
            arquivo.print(ea012.getAa601ByEa012emunicipio()==null?null:ea012.getAa601ByEa012emunicipio().getAa60().getAa60uf());

            //Campos relacionados a parcelas
            boolean informarParcelas = false;
            //Informar parcelas quando houver mais de uma ou quando o vencimento da parcela 1 diferir da emissão.
            if (documento.getEa013s().size()>1){
                informarParcelas = true;
            } else {
                Ea013 parcelaDefault = ea013DAO.findByUniqueKey(documento.getEa01id(), 1);
                if (parcelaDefault!=null){
                   //Data de vencimento diferente do documento
                   informarParcelas = (parcelaDefault.getEa013dtvcton().compareTo(documento.getEa01dtemis())!=0);
                }
            }
            arquivo.print(informarParcelas?"1":"2");
            arquivo.print(formatarValor(documento.getValor(numCpoVlrLay01.get("20-34")), 2, 17));
            arquivo.print(formatarValor(documento.getValor(numCpoVlrLay01.get("20-35")), 2, 17));
            // The installment count is the number of Ea013 rows when reported, otherwise "0".
            arquivo.print(informarParcelas?Integer.valueOf(documento.getEa013s().size()):"0");

			retirarSeparadorInicioFimLinha(arquivo);
			arquivo.newLine();
			qtd20++;

            // Totalizando o valor do registro 20.
            somaValores = somaValores.sum(documento.getValor(numCpoVlrLay01.get("20-23")));

			//Registro item da nota - Registro 21
			for(Ea011 ea011: documento.getEa011s()){
				Ab50 item = ea011.getAb50();
				arquivo.print("21");
				// The item record starts with the item sequence number, followed by the composed
				// code and the item's recipe type.
				arquivo.print(ea011.getEa011seq());//Numero do item
                //Enviando codigo do item com ou sem MPS
                arquivo.print(ab50BO.comporCodigoItem(item, concatenar));
				arquivo.print(item.getAb50tiporec());
				// The description is printed at its own length capped at 120. For example, 130
				// characters print at 120 and 40 characters print at 40.
				arquivo.print(ea011.getEa011descr(),(ea011.getEa011descr().length()> 120 ? 120: ea011.getEa011descr().length()));
				arquivo.print(ea011.getEa011umv()); // Unidade de venda!
				// The quantity uses 3 decimals and the two amounts use 2.
				arquivo.print(formatarValor(ea011.getValor(numCpoVlrLay01.get("21-7")), 3, 14));
				arquivo.print(formatarValor(ea011.getValor(numCpoVlrLay01.get("21-8")), 2, 17));
				arquivo.print(formatarValor(ea011.getValor(numCpoVlrLay01.get("21-9")), 2, 17));
				retirarSeparadorInicioFimLinha(arquivo);
				arquivo.newLine();
				qtd21++;
            }

            //Registro 22
            if (informarParcelas){
               for(Ea013 parcela:documento.getEa013s()) {
                    arquivo.print("22");
                    arquivo.print(formatarValor(parcela.getEa013valor(),2,17));
                    arquivo.print(format.format(parcela.getEa013dtvcton()));
                    retirarSeparadorInicioFimLinha(arquivo);
                    arquivo.newLine();
                    qtd22++;
	           }
            }
		}

            //Registro 90
            arquivo.print("90");
            // The trailer counts records 20, 21 and 22, then gives the summed "20-23" values
            // printed as a Decimal without formatarValor.
            arquivo.print(qtd20,5);//Informando quantidade de documento do arquivo
            arquivo.print(qtd21,5);//Infomando quantidade de itens que compoem os documentos
            arquivo.print(qtd22,5);//Infomando quantidade de parcelas que compoem os documentos
            arquivo.print(somaValores);
            retirarSeparadorInicioFimLinha(arquivo);
            arquivo.newLine();
	}

	/**
	 * Formatando o valor enviado para informá-lo no formato para arquivo REDF.
	 */
	private String formatarValor(Decimal valor, int casasDecimais, int tamanho) {
		// The pt-BR locale gives a comma as decimal separator. Grouping is off, so thousands get
		// no separator.
		NumberFormat formatter = NumberFormat.getInstance(new Locale("pt","BR"));
		formatter.setGroupingUsed(false);
		// The minimum and maximum are the same, so exactly casasDecimais digits appear. Extra
		// digits are rounded with NumberFormat's default half-even mode.
		formatter.setMinimumFractionDigits(casasDecimais);
		formatter.setMaximumFractionDigits(casasDecimais);

		// The sign is dropped. For example, -1234.567 with 2 decimals gives "1234,57", and 3 with
		// 0 decimals gives "3".
		return formatter.format(valor.absolute());
	}

	/**
	 * Retira o separador "|" no incio e final de linha do arquivo.
	 */
	private void retirarSeparadorInicioFimLinha(TextFile arquivo){
		// This takes the line just built. The first and last characters are dropped, so
		// "|20|I|...|" becomes "20|I|...", and the line is put back in place.
		String lastLine = arquivo.getLastLine();

		// Removendo os separadores de inicio e fim de linha
		arquivo.replaceLastLine(lastLine.substring(1,lastLine.length()-1));
	}

}
