package sam.business.sgt;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import sam.business.cgs.Ab50BO;
import sam.dao.cas.Aa653DAO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab12DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc21DAO;
import sam.dao.slf.Ee10DAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea014DAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea041DAO;
import sam.dao.srf.Ea301DAO;
import sam.dao.srf.Ea30DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.TextFile;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa653;
import sam.vo.cadastro.Aa80;
import cadastro.Ab12;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.sce.Bc21;
import sam.vo.slf.Ee10;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea014;
import sam.vo.srf.Ea301;

public class SGT3005BO extends ProcessoMultitec {

	private Aa653DAO aa653Dao = RootDAO.factory.getAa653DAO();
	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private Ab12DAO ab12Dao = RootDAO.factory.getAb12DAO();
	private Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea041DAO ea041Dao = RootDAO.factory.getEa041DAO();
	private Ea30DAO ea30Dao = RootDAO.factory.getEa30DAO();
	private Ea301DAO ea301Dao = RootDAO.factory.getEa301DAO();
	private Ee10DAO ee10Dao = RootDAO.factory.getEe10DAO();
	private Bc21DAO bc21Dao = RootDAO.factory.getBc21DAO();
	private Ea011DAO ea011Dao = RootDAO.factory.getEa011DAO();
	private Ea014DAO ea014Dao = RootDAO.factory.getEa014DAO();

	@SuppressWarnings("unchecked")
	public void gerarSintegraGO(String strDiretorio, String strArquivo, List<Long> ufs,
							Date dataIni, Date dataFim, String versaoAplicacao, String nomeSistema,
							int codOper, boolean ComTipo50, boolean ComTipo51, boolean ComTipo53,
							boolean ComTipo54, boolean ComTipo55, boolean ComTipo60,
							boolean ComTipo61, boolean ComTipo70, boolean ComTipo71,
							boolean ComTipo74, boolean ComTipo85)
					throws ThreadCanceladaException, Exception, ValidacaoException {
		
		TextFile txtFile = null;
		try {
			if (strArquivo == null) {
				throw new ValidacaoException("Necessário informar o nome do arquivo.");
			}
			if (strDiretorio == null) {
				throw new ValidacaoException("É necessário informar o diretório.");
			}
			File diretorio = new File(strDiretorio);
			if (!diretorio.isDirectory()) {
				throw new ValidacaoException("Diretório informado não é um diretório válido.");
			}
			if (!diretorio.exists()) {
				throw new ValidacaoException("Diretório inexistente.");
			}
			// The file name is uppercased and given a ".txt" extension. An existing file of that
			// name is opened through TextFile with the flags shown.
			strArquivo = strDiretorio + File.separator + strArquivo.toUpperCase() + ".txt";
			
			txtFile = new TextFile(strArquivo, true, "", TextFile.TipoArquivo.ESCRITA);
			
			// Declarações comuns
			Calendar calDataIni = null;
			Calendar calDataFim = null;
			Calendar calAuxiliar = null;
			// Items gathered by Tipo 54, 61 and 74 are stored here. Tipo 75 is written once per
			// distinct item in this set, so those blocks must run before Tipo 75.
			Set itens = new HashSet();
			SimpleDateFormat sdAA_MM_DD = new SimpleDateFormat("yyyyMMdd");
			SimpleDateFormat sdMM_AAAA = new SimpleDateFormat("MMyyyy");
			ListResultSet rsTemp = null;
			
			Aa65 empresa = super.getVariaveisDoSistema().getEmpresaAtiva();
			
			// Configura as datas dataIni e dataFim
			calDataIni = new GregorianCalendar();
			calDataIni.setTime(dataIni);
			calDataIni.set(Calendar.DATE, 1);
			calDataFim = new GregorianCalendar();
			calDataFim.setTime(dataFim);
			calDataFim.set(Calendar.DATE, calDataFim.getActualMaximum(Calendar.DATE));
			
			// Acerta algumas informações S60
			Integer s60VendaBruta = null;
			Integer s60TotalAcum = null;
			// Tipo 60 cannot be built without both parameters. They select which ea30vlr column
			// holds gross sales and which holds the running total.
			if (ComTipo60) {
				Decimal parametro = this.ab01Dao.findOneDecimalByCcp("CAMPOVENDABRUTA", "CAS");
				if (parametro == null) {
					throw new ValidacaoException("Necessário informar o parâmetro 'CAMPOVENDABRUTA' no cadastro de Parâmetros Gerais do SAM.");
				}
				s60VendaBruta = parametro.intValue();
				
				parametro = this.ab01Dao.findOneDecimalByCcp("CAMPOTOTALACUM", "CAS");
				if (parametro == null) {
					throw new ValidacaoException("Necessário informar o parâmetro 'CAMPOTOTALACUM' no cadastro de Parâmetros Gerais do SAM.");
				}
				s60TotalAcum = parametro.intValue();
			}
			
			// Acerta algumas informações S71
			Integer s71DocTotal = null;
			// Tipo 71 needs this parameter to look up the document covered by each transport
			// document.
			if (ComTipo71) {
				Decimal parametro = this.ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
				if (parametro == null) {
					throw new ValidacaoException("Necessário informar o parâmetro 'CAMPODOCTOTAL' no cadastro de Parâmetros Gerais do SAM.");
				}
				s71DocTotal = parametro.intValue();
			}
			
			Decimal param75UMC = this.ab01Dao.findOneDecimalByCcp("SINT75UMC", "SGT");
			Decimal param75TXIPI = this.ab01Dao.findOneDecimalByCcp("SINT75TXIPI", "SGT");
			Decimal param75TXICMS = this.ab01Dao.findOneDecimalByCcp("SINT75TXICMS", "SGT");
			Decimal param75REDICMS = this.ab01Dao.findOneDecimalByCcp("SINT75REDICMS", "SGT");
			Decimal param75BCICMSST = this.ab01Dao.findOneDecimalByCcp("SINT75BCICMSST", "SGT");
			// A missing SINT75UMC leaves the Tipo 75 unit of measure blank, because the switch
			// below maps null to -1.
			Integer umc = (param75UMC == null ? null : param75UMC.intValue());
			// 99 is outside the 0 to 19 range valueLivreItem accepts, so a missing parameter
			// yields a zero rate or base.
			int indiceIpi = (param75TXIPI == null ? 99 : param75TXIPI.intValue());
			int indiceIcms = (param75TXICMS == null ? 99 : param75TXICMS.intValue());
			int indiceRedIcms = (param75REDICMS == null ? 99 : param75REDICMS.intValue());
			int indiceBcIcmsSt = (param75BCICMSST == null ? 99 : param75BCICMSST.intValue());
			
			boolean concatenarMps = false;
			Decimal concatMps = this.ab01Dao.findOneDecimalByCcp("CONCATENARMPS", "SGT");
			if (concatMps != null) {
				// Any nonzero parameter value turns on concatenation in the item codes built by
				// Ab50BO.
				concatenarMps = (concatMps.intValue() != 0);
			}
			
			Ab50BO ab50BO = ProcessoMultitec.factory.getAb50BO();
			
			// Acumuladores de registros do arquivo
			Integer countS50 = 0;
			Integer countS51 = 0;
			Integer countS53 = 0;
			Integer countS54 = 0;
			Integer countS55 = 0;
			Integer countS60 = 0;
			Integer countS61 = 0;
			Integer countS70 = 0;
			Integer countS71 = 0;
			Integer countS74 = 0;
			Integer countS75 = 0;
			Integer countS85 = 0;
			
			
			// Registro de Tipo 10: Identificação do Estabelecimento
			super.setMensagem("Compondo registro Tipo 10");
			txtFile.print("10");
			// CNPJ
			txtFile.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
			// Inscrição Estadual
			txtFile.print(inscrEstadual(empresa.getAa65ie()), 14);
			// Nome Empresarial
			txtFile.print(empresa.getAa65rs(), 35);
			// Município
			txtFile.print((empresa.getAa601ByAa65municipio() == null ? null : empresa.getAa601ByAa65municipio().getAa601nome()), 30);
			// Unidade da Federação
			txtFile.print((empresa.getAa601ByAa65municipio() == null ? null : empresa.getAa601ByAa65municipio().getAa60().getAa60uf()), 2);
			// Número do FAX
			txtFile.print((empresa.getAa65fax() == null ? null : (empresa.getAa65dddfax() == null ? empresa.getAa65fax() : empresa.getAa65dddfax() + empresa.getAa65fax())), 10);
			// Data inicial
			txtFile.print(sdAA_MM_DD.format(calDataIni.getTime()));
			// Data final
			txtFile.print(sdAA_MM_DD.format(calDataFim.getTime()));
			// Código da estrutura do arquivo
			txtFile.print("3");
			// Código do nome Sistema
			txtFile.print(nomeSistema);
			// Versão do Sistema
			txtFile.print(versaoAplicacao);
			
			// Salta para a próxima linha
			txtFile.newLine();
			
			// Registro de Tipo 11: Endereço do Estabelecimento
			super.setMensagem("Compondo registro Tipo 11");
			txtFile.print("11");
			txtFile.print(empresa.getAa65endereco(), 34);
			txtFile.print(empresa.getAa65numero(), 5);
			txtFile.print(empresa.getAa65complem(), 22);
			txtFile.print(empresa.getAa65bairro(), 15);
			txtFile.print((empresa.getAa62ByAa65cep() == null ? null : empresa.getAa62ByAa65cep().getAa62cep()), 8, '0', true);
			txtFile.print(empresa.getAa65contato(), 28);
			txtFile.print((empresa.getAa65fone() == null ? null : (empresa.getAa65dddfone() == null ? empresa.getAa65fone() : empresa.getAa65dddfone() + empresa.getAa65fone())), 12, '0', true);

			// Salta para a próxima linha
			txtFile.newLine();
			
			///
			/// REGISTROS DE TIPO 50
			///
			if (ComTipo50) {
				super.setMensagem("Selecionando registros para o Tipo 50");
				rsTemp = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(50, calDataIni.getTime(), calDataFim.getTime(), codOper, ufs, false);
				
				for (int i = 0; i < rsTemp.size(); i++) {
					// Verifica se a thread foi cancelada
					if (isCancelado()) {
						throw new ThreadCanceladaException();
					}
					// Atualiza a mensagem de progresso da thread
					super.setMensagem("Compondo registro Tipo 50: " + i + " de " + rsTemp.size());
					
					String ni = numInscricao(rsTemp.getString(i, "aa60uf"), rsTemp.getString(i, "ea012ni"));
					// Tipo de Registro
					txtFile.print("50");
					// CNPJ/CPF
					txtFile.print(ni, 14, '0', true);
					// Inscrição Estadual
					txtFile.print(inscrEstadual(rsTemp.getString(i, "ea012ie")), 14);
					// Data da Emissão ou da entrada
					txtFile.print(sdAA_MM_DD.format(rsTemp.getDate(i, "ea04data")));
					// UF
					txtFile.print(rsTemp.getString(i, "aa60uf"), 2);
					// Modelo
					txtFile.print(rsTemp.getString(i, "ab15modelo"));
					// Série
					txtFile.print(rsTemp.getString(i, "ea01serie"), 3);
					// Número da Nota
					txtFile.print(numero(rsTemp.getInteger(i, "ea01num")), 6);					
					// Código Fiscal de Operação
					txtFile.print(rsTemp.getString(i, "ab13codigo"), 4, '0', true);
					// Emitente
					txtFile.print((rsTemp.getInteger(i, "ea01emissao").intValue() == 0 ? "P" : "T"));
					// Valor Total
					txtFile.print(rsTemp.getDecimal(i, "ea04vlrcontabil").multiply(100.0).intValue(), 13);
					// Base de Cálculo do ICMS
					txtFile.print(rsTemp.getDecimal(i, "ea04bcicms").multiply(100.0).longValue(), 13);
					// Valor do ICMS
					txtFile.print(rsTemp.getDecimal(i, "ea04icms").multiply(100.0).longValue(), 13);
					// Isentas ou não tributadas
					txtFile.print(rsTemp.getDecimal(i, "ea04isentasicms").multiply(100.0).longValue(), 13);
					// Outras
					txtFile.print(rsTemp.getDecimal(i, "ea04outrasicms").multiply(100.0).longValue(), 13);
					// Alíquota
					txtFile.print(rsTemp.getDecimal(i, "ea04txicms").multiply(100.0).longValue(), 4);
					// Situação
					Ab12 situacao = this.ab12Dao.findByUniqueKey(rsTemp.getLong(i, "ea01sitdoc"));
					txtFile.print((situacao == null ? null : situacao.getAb12sintegra()), 1);
					// Pula para a próxima linha do arquivo
					txtFile.newLine();
					
					countS50++;
				}
			}			
			
			///
			/// REGISTROS DE TIPO 51
			///
			if (ComTipo51) {
				super.setMensagem("Selecionando registros para o Tipo 51");
				rsTemp = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(51, calDataIni.getTime(), calDataFim.getTime(), codOper, ufs, false);
				
				for (int i = 0; i < rsTemp.size(); i++) {
					// Verifica se a thread foi cancelada
					if (isCancelado()) {
						throw new ThreadCanceladaException();
					}
					// Atualiza a mensagem de progresso da thread
					super.setMensagem("Compondo registro Tipo 51: " + i + " de " + rsTemp.size());
					
					String ni = numInscricao(rsTemp.getString(i, "aa60uf"), rsTemp.getString(i, "ea012ni"));
					// Tipo de Registro
					txtFile.print("51");
					// CNPJ/CPF
					txtFile.print(ni, 14, '0', true);
					// Inscrição Estadual
					txtFile.print(inscrEstadual(rsTemp.getString(i, "ea012ie")), 14);
					// Data da Emissão ou da entrada
					txtFile.print(sdAA_MM_DD.format(rsTemp.getDate(i, "ea04data")));
					// UF
					txtFile.print(rsTemp.getString(i, "aa60uf"), 2);
					// Série
					txtFile.print(rsTemp.getString(i, "ea01serie"), 3);
					// Número da Nota
					txtFile.print(numero(rsTemp.getInteger(i, "ea01num")), 6);					
					// Código Fiscal de Operação
					txtFile.print(rsTemp.getString(i, "ab13codigo"), 4, '0', true);
					// Valor Total
					txtFile.print(rsTemp.getDecimal(i, "ea04vlrcontabil").multiply(100.0).longValue(), 13);
					// Valor do IPI
					txtFile.print(rsTemp.getDecimal(i, "ea04ipi").multiply(100.0).longValue(), 13);
					// Isentas ou não tributadas
					txtFile.print(rsTemp.getDecimal(i, "ea04isentasipi").multiply(100.0).longValue(), 13);
					// Outras
					txtFile.print(rsTemp.getDecimal(i, "ea04outrasipi").multiply(100.0).longValue(), 13);
					// Preenchimento de Espaços
					txtFile.print(StringUtils.space(20));
					// Situação
					Ab12 situacao = this.ab12Dao.findByUniqueKey(rsTemp.getLong(i, "ea01sitdoc"));
					txtFile.print((situacao == null ? null : situacao.getAb12sintegra()), 1);
					// Pula para a próxima linha do arquivo
					txtFile.newLine();
					
					countS51++;
				}
			}			
			
			///
			/// REGISTROS DE TIPO 53
			///
			if (ComTipo53) {
				super.setMensagem("Selecionando registros para o Tipo 53");
				rsTemp = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(53, calDataIni.getTime(), calDataFim.getTime(), codOper, ufs, false);
				
				for (int i = 0; i < rsTemp.size(); i++) {
					// Verifica se a thread foi cancelada
					if (isCancelado()) {
						throw new ThreadCanceladaException();
					}
					// Atualiza a mensagem de progresso da thread
					super.setMensagem("Compondo registro Tipo 53: " + i + " de " + rsTemp.size());
					
					// Only postings with ea04st equal to 1 are written. The progress counter still
					// counts the skipped rows.
					if (rsTemp.getInteger(i, "ea04st").intValue() != 1) continue;
					
					String ni = numInscricao(rsTemp.getString(i, "aa60uf"), rsTemp.getString(i, "ea012ni"));
					// Tipo de Registro
					txtFile.print("53");
					// CNPJ/CPF
					txtFile.print(ni, 14, '0', true);
					// Inscrição Estadual
					txtFile.print(inscrEstadual(rsTemp.getString(i, "ea012ie")), 14);
					// Data da Emissão ou da entrada
					txtFile.print(sdAA_MM_DD.format(rsTemp.getDate(i, "ea04data")));
					// UF
					txtFile.print(rsTemp.getString(i, "aa60uf"), 2);
					// Modelo
					txtFile.print(rsTemp.getString(i, "ab15modelo"));
					// Série
					txtFile.print(rsTemp.getString(i, "ea01serie"), 3);
					// Número da Nota
					txtFile.print(numero(rsTemp.getInteger(i, "ea01num")), 6);					
					// Código Fiscal de Operação
					txtFile.print(rsTemp.getString(i, "ab13codigo"), 4, '0', true);
					// Emitente
					txtFile.print((rsTemp.getInteger(i, "ea01emissao").intValue() == 0 ? "P" : "T"));
					// Base de Cálculo do ICMS ST
					txtFile.print(rsTemp.getDecimal(i, "ea04bcicmsst").multiply(100.0).longValue(), 13);
					// Valor do ICMS ST
					txtFile.print(rsTemp.getDecimal(i, "ea04icmsst").multiply(100.0).longValue(), 13);
					// Despesas Acessórias
					txtFile.print((rsTemp.getDecimal(i, "ea04item991").sum(rsTemp.getDecimal(i, "ea04item992"))
									.sum(rsTemp.getDecimal(i, "ea04item999"))).multiply(100.0).longValue(), 13);
					// Situação
					Ab12 situacao = this.ab12Dao.findByUniqueKey(rsTemp.getLong(i, "ea01sitdoc"));
					txtFile.print((situacao == null ? null : situacao.getAb12sintegra()), 1);
					// Código do Antecipador ST
					txtFile.print((rsTemp.getInteger(i, "ea04codantst").intValue() == 0 ? " " : rsTemp.getInteger(i, "ea04codantst")));
					// Preenchimento de Espaços
					txtFile.print(StringUtils.space(29));
					// Pula para a próxima linha do arquivo
					txtFile.newLine();
					
					countS53++;
				}
			}			
			
			///
			/// REGISTROS DE TIPO 54
			///
			if (ComTipo54) {
				MultiKeyMap hashItens54 = new MultiKeyMap("ea012ni, ab15modelo, ea01serie, ea01num, ab13codigo, ea041seq, cst, ab50codigo, qt, valor, ea041desconto, ea041bcicms, ea041bcicmsst, ea041ipi, ea041txicms");
				
				comporRegistro54(hashItens54, calDataIni.getTime(), calDataFim.getTime(), codOper,
									ufs, false, itens, ab50BO, concatenarMps);
				
				// Efetua a ordenação do MultiKeyMap antes de iniciar a composição das linhas do arquivo
				TreeSet tsOrdenarMultiKeyMap = new TreeSet();
				tsOrdenarMultiKeyMap.addAll(hashItens54.keySet());
				
				Iterator it = tsOrdenarMultiKeyMap.iterator();
				while (it.hasNext()) {
					Object chaveOrdenacao = it.next();
					
					// Tipo de Registro
					txtFile.print("54");
					// CNPJ/CPF
					txtFile.print(hashItens54.getValorString(chaveOrdenacao, "ea012ni"), 14, '0', true);
					// Modelo
					txtFile.print(hashItens54.getValorString(chaveOrdenacao, "ab15modelo"));
					// Série
					txtFile.print(hashItens54.getValorString(chaveOrdenacao, "ea01serie"), 3);
					// Número da Nota
					txtFile.print(hashItens54.getValorInteger(chaveOrdenacao, "ea01num"), 6);
					// Código Fiscal de Operação
					txtFile.print(hashItens54.getValorString(chaveOrdenacao, "ab13codigo"), 4, '0', true);
					// CST
					txtFile.print(hashItens54.getValorString(chaveOrdenacao, "cst"), 3);
					// Número do Item
					txtFile.print(hashItens54.getValorInteger(chaveOrdenacao, "ea041seq"), 3);
					// Código do Produto ou Serviço
					txtFile.print(hashItens54.getValorString(chaveOrdenacao, "ab50codigo"), 14);
					// Quantidade
					txtFile.print(hashItens54.getValorDecimal(chaveOrdenacao, "qt").round(3).multiply(1000.0).longValue(), 11);
					// Valor do Produto
					txtFile.print(hashItens54.getValorDecimal(chaveOrdenacao, "valor").multiply(100.0).longValue(), 12);
					// Valor do Desconto
					txtFile.print(hashItens54.getValorDecimal(chaveOrdenacao, "ea041desconto").multiply(100.0).longValue(), 12);
					// BC ICMS
					txtFile.print(hashItens54.getValorDecimal(chaveOrdenacao, "ea041bcicms").multiply(100.0).longValue(), 12);
					// BC ICMS por ST
					txtFile.print(hashItens54.getValorDecimal(chaveOrdenacao, "ea041bcicmsst").multiply(100.0).longValue(), 12);
					// Valor do IPI
					txtFile.print(hashItens54.getValorDecimal(chaveOrdenacao, "ea041ipi").multiply(100.0).longValue(), 12);
					// AlíqIC
					txtFile.print(hashItens54.getValorDecimal(chaveOrdenacao, "ea041txicms").multiply(100.0).longValue(), 4);
					// Pula para a próxima linha do arquivo
					txtFile.newLine();
					
					countS54++;
				}
			}			
			
			///
			/// REGISTROS DE TIPO 55
			///
			if (ComTipo55) {
				super.setMensagem("Selecionando registros para o Tipo 55");
				List lstGNRE = this.ee10Dao.findGNREByData(calDataIni.getTime(), calDataFim.getTime());
				if (lstGNRE != null && lstGNRE.size() > 0) {
					calAuxiliar = new GregorianCalendar();
					
					Iterator it = lstGNRE.iterator();
					while (it.hasNext()) {
						// Verifica se a thread foi cancelada
						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}
						
						Ee10 gnre = (Ee10)it.next();
						// Tipo de Registro
						txtFile.print("55");
						// CNPJ
						txtFile.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
						// Inscrição Estadual
						Aa653 aa653 = this.aa653Dao.findByUniqueKey((gnre.getAa60ByEe10ufdest() == null ? null : gnre.getAa60ByEe10ufdest().getAa60id()), empresa.getAa65id());
						txtFile.print((aa653 == null ? null : StringUtils.filtrarNumeros(aa653.getAa653ie())), 14);
						// Data de Recolhimento
						txtFile.print(sdAA_MM_DD.format(gnre.getEe10data()));
						// Estado
						txtFile.print((gnre.getAa60ByEe10ufst() == null ? null : gnre.getAa60ByEe10ufst().getAa60uf()), 2);
						// Estado de Destino
						txtFile.print((gnre.getAa60ByEe10ufdest() == null ? null : gnre.getAa60ByEe10ufdest().getAa60uf()), 2);
						// Banco
						txtFile.print(gnre.getEe10banco(), 3, '0', true);
						// Agência
						txtFile.print(gnre.getEe10agencia(), 4, '0', true);
						// Autenticação/Documento
						txtFile.print(gnre.getEe10aut(), 20);
						// Valor
						txtFile.print(gnre.getEe10valor().multiply(100.0).longValue(), 13, '0', true);
						// Data de Vencimento
						txtFile.print((gnre.getEe10vcto() == null ? new Integer(0) : sdAA_MM_DD.format(gnre.getEe10vcto())), 8);
						// Período de Apuração
						calAuxiliar.set(Calendar.DATE, 1);
						calAuxiliar.set(Calendar.MONTH, gnre.getEe10mes().intValue() - 1);
						calAuxiliar.set(Calendar.YEAR, gnre.getEe10ano().intValue());
						txtFile.print(sdMM_AAAA.format(calAuxiliar.getTime()), 6);
						// Número de Identificação Convênio/Protocolo
						txtFile.print(gnre.getEe10conv(), 30);
						
						// Pula para a próxima linha do arquivo
						txtFile.newLine();
						
						countS55++;
					}
				}
			}
			
			///
			/// REGISTROS DE TIPO 60
			///
			if (ComTipo60) {
				super.setMensagem("Selecionando registros para o Tipo 60");
				ListResultSet rsReducoesZ = this.ea30Dao.findReducaoZByPeriodo(calDataIni.getTime(), calDataFim.getTime(), s60VendaBruta, s60TotalAcum);
				
				for (int i = 0; i < rsReducoesZ.size(); i++) {
					// Verifica se a thread foi cancelada
					if (isCancelado()) {
						throw new ThreadCanceladaException();
					}
					// Atualiza a mensagem de progresso da thread
					super.setMensagem("Compondo registro Tipo 60: " + i + " de " + rsReducoesZ.size());
					
					txtFile.print("60");
					txtFile.print("M");
					// Data de Movimento
					txtFile.print(sdAA_MM_DD.format(rsReducoesZ.getDate(i, "ea30data")));
					// Modelo/Série Equipamento
					txtFile.print(rsReducoesZ.getString(i, "ea30serie"), 20);
					// Número Seqüencial do Equipamento
					txtFile.print(rsReducoesZ.getInteger(i, "ea30numequip"), 3);
					// Modelo Documento Fiscal
					txtFile.print(rsReducoesZ.getString(i, "ab15modelo"), 2);
					// Contador de Ordem de Operação – COO Inicial
					txtFile.print(rsReducoesZ.getInteger(i, "ea30cooi"), 6);
					// Contador de Ordem de Operação – COO Final
					txtFile.print(rsReducoesZ.getInteger(i, "ea30coof"), 6);
					// Número do Contador de Redução Z – CRZ
					txtFile.print(rsReducoesZ.getInteger(i, "ea30crz"), 6);
					// Contador de Reinicio de Operação – CRO
					txtFile.print(rsReducoesZ.getInteger(i, "ea30cro"), 3);
					// Valor da Venda Bruta
					txtFile.print(rsReducoesZ.getDecimal(i, "ea30vlr" + s60VendaBruta).round(2).multiply(100.0).longValue(), 16);
					// Valor do Total Acumulado
					txtFile.print(rsReducoesZ.getDecimal(i, "ea30vlr" + s60TotalAcum).round(2).multiply(100.0).longValue(), 16);
					// Preenchimento de Espaços
					txtFile.print(StringUtils.space(37));
					
					// Pula para a próxima linha do arquivo
					txtFile.newLine();
					
					// Both the 60M line and each of its 60A totalizer lines count toward Tipo 60
					// in the Tipo 90 total.
					countS60++;
					
					// Inclui os registros de TIPO 60A (totalizadores) da Redução Z (cupom fiscal)
					for (Ea301 totalizador : this.ea301Dao.findTotalizadoresByReducao(rsReducoesZ.getLong(i, "ea30id"))) {
						// Verifica se a thread foi cancelada
						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}
						
						// Inclui o registro de Tipo 60A
						txtFile.print("60");
						txtFile.print("A");
						// Data de Movimento
						txtFile.print(sdAA_MM_DD.format(rsReducoesZ.getDate(i, "ea30data")));
						// Modelo/Série Equipamento
						txtFile.print(rsReducoesZ.getString(i, "ea30serie"), 20);
						// Código do totalizador parcial
						txtFile.print(totalizador.getEa301codigo(), 4);
						// Valor Acumulado do totalizador parcial
						txtFile.print(totalizador.getEa301valor().multiply(100.0).longValue(), 12);
						// Preenchimento de Espaços
						txtFile.print(StringUtils.space(79));
						
						// Pula para a próxima linha do arquivo
						txtFile.newLine();
						
						countS60++;
					}
				}				
			}			
			
			///
			/// REGISTROS DE TIPO 61
			///
			if (ComTipo61) {
				super.setMensagem("Selecionando registros para o Tipo 61");
				// This query passes a fixed 1 instead of codOper.
				rsTemp = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(61, calDataIni.getTime(), calDataFim.getTime(), 1, ufs, false);
				
				for (int i = 0; i < rsTemp.size(); i++) {
					// Verifica se a thread foi cancelada
					if (isCancelado()) {
						throw new ThreadCanceladaException();
					}
					// Atualiza a mensagem de progresso da thread
					super.setMensagem("Compondo registro Tipo 61: " + i + " de " + rsTemp.size());
					
					// Tipo de Registro
					txtFile.print("61");
					// CNPJ/CPF informar brancos
					txtFile.print(StringUtils.space(14));
					// Inscrição Estadual informar brancos
					txtFile.print(StringUtils.space(14));
					// Data da Emissão ou da entrada
					txtFile.print(sdAA_MM_DD.format(rsTemp.getDate(i, "ea04data")));
					// Modelo
					txtFile.print(rsTemp.getString(i, "ab15modelo"));
					// Série
					txtFile.print(rsTemp.getString(i, "ea01serie"), 3);
					// Subsérie
					txtFile.print(StringUtils.space(2));
					// Número da Nota Inicial
					txtFile.print(numero(rsTemp.getInteger(i, "ea01num")), 6);
					// Número da Nota Final
					txtFile.print(numero(rsTemp.getInteger(i, "ea01num")), 6);
					// Valor Contábil
					txtFile.print(rsTemp.getDecimal(i, "ea04vlrcontabil").multiply(100.0).longValue(), 13);
					// BC do ICMS
					txtFile.print(rsTemp.getDecimal(i, "ea04bcicms").multiply(100.0).longValue(), 13);
					// Valor do ICMS
					txtFile.print(rsTemp.getDecimal(i, "ea04icms").multiply(100.0).longValue(), 12);
					// Isentas e não Tributadas
					txtFile.print(rsTemp.getDecimal(i, "ea04isentasicms").multiply(100.0).longValue(), 13);
					// Outras
					txtFile.print(rsTemp.getDecimal(i, "ea04outrasicms").multiply(100.0).longValue(), 13);
					// Alíquota ICMS
					txtFile.print(rsTemp.getDecimal(i, "ea04txicms").multiply(100.0).longValue(), 4);
					// Preenchimento de Espaços
					txtFile.print(StringUtils.space(1));
					// Pula para a próxima linha do arquivo
					txtFile.newLine();
					
					countS61++;
				}
				
				// Inclui registros S61 referente aos itens fiscais
				rsTemp = ea01Dao.findItensFiscaisGroupByMesAnoSitTrib(61, calDataIni.getTime(), calDataFim.getTime(), ufs, false);
				if (rsTemp != null && rsTemp.size() > 0) {
					for (int i = 0; i < rsTemp.size(); i++) {
						// Verifica se a thread foi cancelada
						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}
						
						// Tipo de Registro
						txtFile.print("61");
						txtFile.print("R");
						// Mês e ano de referência
						txtFile.print(StringUtils.ajustarCampo(rsTemp.getInteger(i, "mes"), 2, '0', true) + StringUtils.ajustarCampo(rsTemp.getInteger(i, "ano"), 4, '0', true), 6);
						// Item
						txtFile.print(ab50BO.comporCodigoItem(rsTemp.getInteger(i, "ab50mps"), rsTemp.getString(i, "ab50codigo"), concatenarMps), 14);
						// Quantidade
						txtFile.print(rsTemp.getDecimal(i, "qtde").round(3).multiply(1000.0).longValue(), 13);
						
						// Valor do produto
						txtFile.print(rsTemp.getDecimal(i, "valor").multiply(100.0).longValue(), 16);
						
						// Base de cálculo do ICMS do item
						txtFile.print(rsTemp.getDecimal(i, "bcicms").multiply(100.0).longValue(), 16);
						// Alíquota
						txtFile.print(rsTemp.getDecimal(i, "txicms").multiply(100.0).longValue(), 4);
						// Preenchimento de Espaços
						txtFile.print(StringUtils.space(54));
						
						// Pula para a próxima linha do arquivo
						txtFile.newLine();
						
						countS61++;
						
						// Cria os dados basicos sobre o item para gerar os proximos tipos de registros
						Ab50 item = this.ab50Dao.get(rsTemp.getLong(i, "ab50id"), false);
						if (item != null) {
							itens.add(item);
						}
					}
				}
			}
			
			///
			/// REGISTROS DE TIPO 70
			///
			if (ComTipo70) {
				super.setMensagem("Selecionando registros para o Tipo 70");
				rsTemp = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(70, calDataIni.getTime(), calDataFim.getTime(), codOper, ufs, false);
				
				for (int i = 0; i < rsTemp.size(); i++) {
					// Verifica se a thread foi cancelada
					if (isCancelado()) {
						throw new ThreadCanceladaException();
					}
					// Atualiza a mensagem de progresso da thread
					super.setMensagem("Compondo registro Tipo 70: " + i + " de " + rsTemp.size());
					
					String ni = numInscricao(rsTemp.getString(i, "aa60uf"), rsTemp.getString(i, "ea012ni"));
					// Tipo de Registro
					txtFile.print("70");
					// CNPJ/CPF
					txtFile.print(ni, 14, '0', true);
					// Inscrição Estadual
					txtFile.print(inscrEstadual(rsTemp.getString(i, "ea012ie")), 14);
					// Data da Emissão ou da entrada
					txtFile.print(sdAA_MM_DD.format(rsTemp.getDate(i, "ea04data")));
					// UF
					txtFile.print(rsTemp.getString(i, "aa60uf"), 2);
					// Modelo
					txtFile.print(rsTemp.getString(i, "ab15modelo"), 2);
					// Série
					txtFile.print(rsTemp.getString(i, "ea01serie"), 1);
					// Subsérie
					txtFile.print(StringUtils.space(2));
					// Número da Nota
					txtFile.print(numero(rsTemp.getInteger(i, "ea01num")), 6);
					// Código Fiscal de Operação
					txtFile.print(rsTemp.getString(i, "ab13codigo"), 4);
					// Valor Total
					txtFile.print(rsTemp.getDecimal(i, "ea04vlrcontabil").multiply(100.0).longValue(), 13);
					// Base de Cálculo
					txtFile.print(rsTemp.getDecimal(i, "ea04bcicms").multiply(100.0).longValue(), 14);
					// Valor do ICMS
					txtFile.print(rsTemp.getDecimal(i, "ea04icms").multiply(100.0).longValue(), 14);
					// Isentas ou não tributadas
					txtFile.print(rsTemp.getDecimal(i, "ea04isentasicms").multiply(100.0).longValue(), 14);
					// Outras
					txtFile.print(rsTemp.getDecimal(i, "ea04outrasicms").multiply(100.0).longValue(), 14);
					// Modalidade do frete
					txtFile.print(rsTemp.getInteger(i, "ea012despfrete"), 1);
					// Situação
					Ab12 situacao = this.ab12Dao.findByUniqueKey(rsTemp.getLong(i, "ea01sitdoc"));
					txtFile.print((situacao == null ? null : situacao.getAb12sintegra()), 1);
					// Pula para a próxima linha do arquivo
					txtFile.newLine();
					
					countS70++;
				}
			}			
			
			///
			/// REGISTROS DE TIPO 71
			///
			if (ComTipo71) {
				super.setMensagem("Selecionando registros para o Tipo 71");
				rsTemp = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(71, calDataIni.getTime(), calDataFim.getTime(), codOper, ufs, false);
				
				for (int i = 0; i < rsTemp.size(); i++) {
					// Verifica se a thread foi cancelada
					if (isCancelado()) {
						throw new ThreadCanceladaException();
					}
					// Atualiza a mensagem de progresso da thread
					super.setMensagem("Compondo registro Tipo 71: " + i + " de " + rsTemp.size());
					
					String ni = numInscricao(rsTemp.getString(i, "aa60uf"), rsTemp.getString(i, "ea012ni"));
					// Tipo de Registro
					txtFile.print("71");
					// CNPJ/CPF
					txtFile.print(ni, 14, '0', true);
					// Inscrição Estadual
					txtFile.print(inscrEstadual(rsTemp.getString(i, "ea012ie")), 14);
					// Data da Emissão ou da entrada
					txtFile.print(sdAA_MM_DD.format(rsTemp.getDate(i, "ea04data")));
					// UF
					txtFile.print(rsTemp.getString(i, "aa60uf"), 2);
					// Modelo
					txtFile.print(rsTemp.getString(i, "ab15modelo"), 2);
					// Série
					txtFile.print(rsTemp.getString(i, "ea01serie"), 1);
					// Subsérie
					txtFile.print(StringUtils.space(2));
					// Número da Nota
					txtFile.print(numero(rsTemp.getInteger(i, "ea01num")), 6);
					// Codigo da UF do conhecimento
					txtFile.print((empresa.getAa601ByAa65municipio() == null ? null : empresa.getAa601ByAa65municipio().getAa60().getAa60uf()), 2);
					// CNPJ
					txtFile.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
					// Inscrição Estadual
					txtFile.print(inscrEstadual(empresa.getAa65ie()), 14);					
					// Dados do doc complementar
					ListResultSet rsTemporario = ea01Dao.findDocumentoCobreCT(rsTemp.getLong(i, "ea01tipo"), rsTemp.getInteger(i, "ea01num"), rsTemp.getLong(i, "ea01ent"), s71DocTotal);
					// Data da Emissão
					if (rsTemporario != null && rsTemporario.size() > 0) {
						txtFile.print(sdAA_MM_DD.format(rsTemporario.getDate(0, "ea01dtemis")));
						txtFile.print(rsTemporario.getString(0, "ab15modelo"), 2);
						txtFile.print(rsTemporario.getString(0, "ea01serie"), 3);
						txtFile.print(numero(rsTemporario.getInteger(0, "ea01num")), 6);
						txtFile.print(rsTemporario.getDecimal(0, "valor").multiply(100.0).longValue(), 14);
					} else {
						txtFile.print(new Integer(0), 8);
						txtFile.print(StringUtils.space(5));
						txtFile.print(new Integer(0), 20);
					}
					// Preenchimento de Espaços
					txtFile.print(StringUtils.space(12));
					// Pula para a próxima linha do arquivo
					txtFile.newLine();
					
					countS71++;
				}
			}			
			
			///
			/// REGISTROS DE TIPO 74
			///
			if (ComTipo74) {
				super.setMensagem("Selecionando registros para o Tipo 74");
				// The inventory is read for the month and year of the period end, and its date
				// field prints the last day of that month.
				List lstTemp = this.bc21Dao.findAllItensByAnoAndMes(calDataFim.get(Calendar.YEAR), calDataFim.get(Calendar.MONTH) + 1);
				if (lstTemp != null && lstTemp.size() > 0) {
					int indice = 0;
					
					Iterator it = lstTemp.iterator();
					while (it.hasNext()) {
						// Verifica se a thread foi cancelada
						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}
						
						Bc21 bc21 = (Bc21)it.next();
						
						super.setMensagem("Compondo registro Tipo 74: " + indice + " de " + lstTemp.size());
						
						Ab50 item = bc21.getAb50();
						if (item != null) {
							Ab80 conta = bc21.getBc20().getAb80();
							Aa80 pessoa = (conta == null ? null : conta.getAa80());
							
							// Zero-quantity inventory lines are left out and do not add their item
							// to Tipo 75.
							if (bc21.getBc21qtd().equals(0d)) continue;
							
							itens.add(item);
							
							// Tipo de Registro
							txtFile.print("74");
							// Data do Inventário
							txtFile.print(sdAA_MM_DD.format(calDataFim.getTime()));
							// Código do Item
							txtFile.print(ab50BO.comporCodigoItem(item, concatenarMps), 14);
							// Quantidade
							txtFile.print(bc21.getBc21qtd().multiply(1000.0).longValue(), 13);
							// Valor do Item
							txtFile.print(bc21.getBc21total().round(2).multiply(100.0).longValue(), 13);
							// Código do Tipo do Cliente ou Fornecedor
							txtFile.print((bc21.getBc20().getBc20posse().intValue() == 0 ? "1" : (bc21.getBc20().getBc20posse().intValue() == 1 ? "2" : "3")));
							// Posse 0 is written as type "1" with a zeroed CNPJ and blank IE and
							// UF. Posse 1 becomes "2", and any other value becomes "3", with the
							// holder's data, or zeroed and blank when the group has no holder.
							if (bc21.getBc20().getBc20posse().intValue() == 0 || pessoa == null) {
								// CNPJ deve ser zerado
								txtFile.print(new Integer(0), 14);
								// Inscrição Estadual em branco
								txtFile.print(StringUtils.space(14));
								// UF em branco
								txtFile.print(StringUtils.space(2));
							} else {
								// CNPJ
								txtFile.print(StringUtils.filtrarNumeros(pessoa.getAa80ni()), 14, '0', true);
								// Inscrição Estadual
								txtFile.print(inscrEstadual(pessoa.getAa80ie()), 14);
								// UF
								txtFile.print((pessoa.getAa601() == null ? null : pessoa.getAa601().getAa60().getAa60uf()), 2);
							}
							// Preenchimento de espaços
							txtFile.print(StringUtils.space(45));
							
							// Pula para a próxima linha do arquivo
							txtFile.newLine();
							
							countS74++;
						}
					}
				}
			}
			
			///
			/// REGISTROS DE TIPO 75
			///
			if (itens != null && itens.size() > 0) {
				Iterator it = itens.iterator();
				
				while (it.hasNext()) {
					Ab50 item = (Ab50)it.next();
					// Verifica se a thread foi cancelada
					if (isCancelado()) {
						throw new ThreadCanceladaException();
					}
					super.setMensagem("Compondo registro Tipo 75: " + countS75 + " de " + itens.size());
					
					// Tipo de Registro
					txtFile.print("75");
					// Data inicial
					txtFile.print(sdAA_MM_DD.format(calDataIni.getTime()));
					// Data final
					txtFile.print(sdAA_MM_DD.format(calDataFim.getTime()));
					// Código do Item
					txtFile.print(ab50BO.comporCodigoItem(item, concatenarMps), 14);
					// Código da NCM
					String ncm = (item.getAb10() == null ? null : item.getAb10().getAb10codigo());
					// Caso tenha check digit, desconsidera ele
					ncm = (ncm == null ? null : (ncm.indexOf("/") == -1 ? ncm : ncm.substring(0, ncm.indexOf("/"))));
					txtFile.print(ncm, 8);
					// Descrição do item
					txtFile.print(item.getAa50().getAa50descr(), 53);
					// Unidade de Medida (sem parâmetro, preenche com espaços)
					switch (umc == null ? -1 : umc) {
						case 0:
							txtFile.print(item.getAb50umf(), 6);
							break;
						case 1:
							txtFile.print(item.getAb50umv(), 6);
							break;
						case 2:
							txtFile.print(item.getAb50umu(), 6);
							break;
						case 3:
							txtFile.print(item.getAb50umi(), 6);
							break;
						case 4:
							txtFile.print(item.getAb50umv(), 6);
							break;
						case 5:
							txtFile.print(item.getAb50str0(), 6);
							break;
						case 6:
							txtFile.print(item.getAb50str1(), 6);
							break;
						case 7:
							txtFile.print(item.getAb50str2(), 6);
							break;
						case 8:
							txtFile.print(item.getAb50str3(), 6);
							break;
						case 9:
							txtFile.print(item.getAb50str4(), 6);
							break;
						default:
							txtFile.print(StringUtils.space(6));
					}
					// Alíquota do IPI
					txtFile.print(valorLivreItem(item, indiceIpi).round(2).multiply(100.0).longValue(), 5);
					// Alíquota de ICMS
					txtFile.print(valorLivreItem(item, indiceIcms).round(2).multiply(100.0).longValue(), 4);
					// Redução de base de cálculo
					txtFile.print(valorLivreItem(item, indiceRedIcms).round(2).multiply(100.0).longValue(), 5);
					// Base de cálculo ICMS ST
					txtFile.print(valorLivreItem(item, indiceBcIcmsSt).round(2).multiply(100.0).longValue(), 13);
					
					// Pula para a próxima linha do arquivo
					txtFile.newLine();
					
					countS75++;
				}
			}
			
			///
			/// REGISTROS DE TIPO 85
			///
			if (ComTipo85) {
				super.setMensagem("Selecionando registros para o Tipo 85");
				rsTemp = this.ea01Dao.findDocComEscritFiscalByOperDataUfModeloComExportacao(calDataIni.getTime(), calDataFim.getTime(), codOper, ufs, false);
				
				for (int i = 0; i < rsTemp.size(); i++) {
					// Verifica se a thread foi cancelada
					if (isCancelado()) {
						throw new ThreadCanceladaException();
					}
					
					// Atualiza a mensagem de progresso da thread
					super.setMensagem("Compondo registro Tipo 85: " + i + " de " + rsTemp.size());
					
					// Tipo de Registro
					txtFile.print("85");
					// Número da Declaração de Exportação
					txtFile.print(StringUtils.filtrarNumeros(rsTemp.getString(i, "ea0125numdec")), 11, '0', true);
					// Data da Declaração de Exportação
					txtFile.print((rsTemp.getDate(i, "ea0125dtdec") == null ? new Integer(0) : sdAA_MM_DD.format(rsTemp.getDate(i, "ea0125dtdec"))), 8);
					// Natureza da exportação
					Integer intTemp = rsTemp.getInteger(i, "ea0125nat");
					// Natures 0 to 3 are written as 1 to 4, and any other value is written
					// unchanged. A null nature throws on unboxing in the switch.
					switch (intTemp) {
						case 0:
							intTemp = 1;
							break;
						case 1:
							intTemp = 2;
							break;
						case 2:
							intTemp = 3;
							break;
						case 3:
							intTemp = 4;
							break;
					}
					txtFile.print(intTemp, 1);
					// Número do Registro de Exportação
					txtFile.print(rsTemp.getString(i, "ea0125numreg"), 12);
					// Data do Registro de Exportação
					txtFile.print((rsTemp.getDate(i, "ea0125dtreg") == null ? new Integer(0) : sdAA_MM_DD.format(rsTemp.getDate(i, "ea0125dtreg"))), 8);
					
					// Without a bill of lading number the line is filled with "PROPRIO", a zero
					// date and type "99".
					if (rsTemp.getString(i, "ea0125numemb") != null) {
						// Número utilizado no Conhecimento de Embarque
						txtFile.print(rsTemp.getString(i, "ea0125numemb"), 16);
						// Data do Conhecimento de Embarque
						txtFile.print((rsTemp.getDate(i, "ea0125dtemb") == null ? new Integer(0) : sdAA_MM_DD.format(rsTemp.getDate(i, "ea0125dtemb"))), 8);
						// Tipo do Conhecimento de Embarque
						txtFile.print(rsTemp.getInteger(i, "ea0125tipoemb"), 2);
					} else {
						// Número utilizado no Conhecimento de Embarque
						txtFile.print("PROPRIO", 16);
						// Data do Conhecimento de Embarque
						txtFile.print(new Integer(0), 8);
						// Tipo do Conhecimento de Embarque
						txtFile.print("99");
					}
					
					// Código IBGE
					txtFile.print(rsTemp.getString(i, "aa66ibge"), 4);
					// Campo zerado
					txtFile.print(new Integer(0), 8);
					// Data da averbação
					txtFile.print(rsTemp.getDate(i, "ea0125dtaverbdec") == null ? new Integer(0) : sdAA_MM_DD.format(rsTemp.getDate(i, "ea0125dtaverbdec")), 8);
					// Número da Nota
					txtFile.print(numero(rsTemp.getInteger(i, "ea01num")), 6);
					// Data da Emissão ou da entrada
					txtFile.print(sdAA_MM_DD.format(rsTemp.getDate(i, "ea01dtemis")));
					// Modelo Nota gerada
					txtFile.print(rsTemp.getString(i, "ab15modelo"), 2);
					// Série Nota gerada
					txtFile.print(rsTemp.getString(i, "ea01serie"), 3);
					// Preenchimento de Espaços
					txtFile.print(StringUtils.space(19));
					
					// Pula para a próxima linha do arquivo
					txtFile.newLine();
					
					countS85++;
				}
			}
			
			///
			/// REGISTROS DE TIPO 90
			///
			super.setMensagem("Compondo registro Tipo 90");
			String strTemp = "";
			if (countS50.intValue() > 0) strTemp += "50" + StringUtils.ajustarCampo(countS50, 8, '0', true);
			if (countS51.intValue() > 0) strTemp += "51" + StringUtils.ajustarCampo(countS51, 8, '0', true);
			if (countS53.intValue() > 0) strTemp += "53" + StringUtils.ajustarCampo(countS53, 8, '0', true);
			if (countS54.intValue() > 0) strTemp += "54" + StringUtils.ajustarCampo(countS54, 8, '0', true);
			if (countS55.intValue() > 0) strTemp += "55" + StringUtils.ajustarCampo(countS55, 8, '0', true);
			if (countS60.intValue() > 0) strTemp += "60" + StringUtils.ajustarCampo(countS60, 8, '0', true);
			if (countS61.intValue() > 0) strTemp += "61" + StringUtils.ajustarCampo(countS61, 8, '0', true);
			if (countS70.intValue() > 0) strTemp += "70" + StringUtils.ajustarCampo(countS70, 8, '0', true);
			if (countS71.intValue() > 0) strTemp += "71" + StringUtils.ajustarCampo(countS71, 8, '0', true);
			if (countS74.intValue() > 0) strTemp += "74" + StringUtils.ajustarCampo(countS74, 8, '0', true);
			if (countS75.intValue() > 0) strTemp += "75" + StringUtils.ajustarCampo(countS75, 8, '0', true);
			if (countS85.intValue() > 0) strTemp += "85" + StringUtils.ajustarCampo(countS85, 8, '0', true);
			// Encontra o total de registros
			Integer intTotalRegistros = (2 + countS50.intValue() + countS51.intValue() + countS53.intValue() + 
										countS54.intValue() + countS55.intValue() + countS60.intValue() + 
										countS61.intValue() + countS70.intValue() + countS71.intValue() + 
										countS74.intValue() + countS75.intValue() + countS85.intValue());
			// Monta o(s) registro(s) do Tipo 90
			if (strTemp.toString().length() > 0) {
				comporRegistro90(txtFile, empresa, strTemp.toString(), intTotalRegistros);
			}
			
			
		} catch (Exception ex) {
			throw ex;
		} finally {
			// The file is closed even when generation fails or is cancelled, so a partial file can
			// remain on disk.
			if (txtFile != null) {
				txtFile.close();
			}
		}
	}
	
	/**
	 * Writes the Tipo 90 totals. The counter text is a run of 10-character blocks: a two-digit
	 * type followed by an eight-digit count. The "99" block carries the grand total including the
	 * Tipo 90 lines themselves. The last character of each line is the number of Tipo 90 lines
	 * written.
	 */
	private void comporRegistro90(TextFile txtFile, Aa65 empresa, String strTemp, Integer intTotalRegistros) {
		// Monta o registro do Tipo 90
		if (strTemp.length() > 80) {
			// Registro dividido em dois tipos de saídas
			txtFile.print("90");
			// CNPJ
			txtFile.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
			// Inscrição estadual
			txtFile.print(inscrEstadual(empresa.getAa65ie()), 14);
			// Monta a primeira parte da linha S90
			String strPrimeiraLinha = strTemp.substring(0, 90);
			txtFile.print(strPrimeiraLinha, 95);
			// Número do registro dentro do S90
			txtFile.print("2");
			// Salta para a próxima linha
			txtFile.newLine();
			// Adds both Tipo 90 lines to the total, which already counts the Tipo 10 and 11 lines.
			Integer intTemp = intTotalRegistros.intValue() + 2;
			
			// Monta a segunda parte da linha 90
			txtFile.print("90");
			// CNPJ
			txtFile.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
			// Inscrição estadual
			txtFile.print(inscrEstadual(empresa.getAa65ie()), 14);
			// Monta a segunda parte da linha S90
			String strSegundaLinha = strTemp.substring(90);
			strSegundaLinha += "99" + StringUtils.ajustarCampo(intTemp, 8);
			txtFile.print(strSegundaLinha, 95);
			// Número do registro dentro do S90
			txtFile.print("2");
			// Salta para a próxima linha
			txtFile.newLine();
		} else {
			// Only one Tipo 90 line is written here. For example, Tipo 10 and 11 plus 5 lines of
			// Tipo 50 give 7, and the "99" block shows 8.
			intTotalRegistros += 1;
			txtFile.print("90");
			// CNPJ
			txtFile.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
			// Inscrição estadual
			txtFile.print(inscrEstadual(empresa.getAa65ie()), 14);
			// Monta a linha S90
			strTemp += "99" + StringUtils.ajustarCampo(intTotalRegistros, 8);
			txtFile.print(strTemp, 95);
			// Número do registro dentro do S90
			txtFile.print("1");
			// Salta para a próxima linha
			txtFile.newLine();
		}	
	}
	
	/**
	 * Picks one of the item's twenty free value columns by index 0 to 19. A null index or any
	 * other value gives zero, so the default of 99 for a missing parameter prints zeros.
	 */
	private Decimal valorLivreItem(Ab50 item, Integer indice) {
		if (indice == null) return new Decimal(0);
		
		switch (indice) {
			case 0:
				return item.getAb50vlr0();
			case 1:
				return item.getAb50vlr1();
			case 2:
				return item.getAb50vlr2();
			case 3:
				return item.getAb50vlr3();
			case 4:
				return item.getAb50vlr4();
			case 5:
				return item.getAb50vlr5();
			case 6:
				return item.getAb50vlr6();
			case 7:
				return item.getAb50vlr7();
			case 8:
				return item.getAb50vlr8();
			case 9:
				return item.getAb50vlr9();
			case 10:
				return item.getAb50vlr10();
			case 11:
				return item.getAb50vlr11();
			case 12:
				return item.getAb50vlr12();
			case 13:
				return item.getAb50vlr13();
			case 14:
				return item.getAb50vlr14();
			case 15:
				return item.getAb50vlr15();
			case 16:
				return item.getAb50vlr16();
			case 17:
				return item.getAb50vlr17();
			case 18:
				return item.getAb50vlr18();
			case 19:
				return item.getAb50vlr19();
			default:
				return new Decimal(0);
		}
	}
	
	/**
	 * Fills the hash with one entry per posting item of Tipo 54 documents, then merges in one
	 * entry per accessory expense code. Nothing is written to the file here. The caller sorts and
	 * prints.
	 */
	private void comporRegistro54(MultiKeyMap hash, Date dataIni, Date dataFim, int codOper, List<Long> ufs, boolean ComCancelados, Set<Ab50> itens, Ab50BO ab50BO, boolean concatenarMps) throws ThreadCanceladaException {
		ListResultSet rsTemp = null;
		NumberFormat nf = NumberFormat.getIntegerInstance();
		nf.setMinimumIntegerDigits(3);
		
		super.setMensagem("Selecionando registros para o Tipo 54");
		rsTemp = ea01Dao.findDocComEscritFiscalByOperDataUfModelo(54, dataIni, dataFim, codOper, ufs, ComCancelados);
		if (rsTemp != null && rsTemp.size() > 0) {
			MultiKeyMap hashDespAcessorias = new MultiKeyMap("ea01id, ea04id, ea012ni, ab15modelo, ea01serie, ea01num, ab13codigo, ea041seq, cst, ab50codigo, qt, valor, ea041desconto, ea041bcicms, ea041bcicmsst, ea041ipi, ea041txicms");
			
			for (int i = 0; i < rsTemp.size(); i++) {
				// Verifica se a thread foi cancelada
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}
				// Atualiza a mensagem de progresso da thread
				super.setMensagem("Compondo registro Tipo 54: " + i + " de " + rsTemp.size());
				
				// Documents with a cancellation date produce neither item lines nor expense lines
				// for Tipo 54.
				if (rsTemp.getDate(i, "ea01cancdata") == null) {
					String ni = numInscricao(rsTemp.getString(i, "aa60uf"), rsTemp.getString(i, "ea012ni"));
					ListResultSet rsItens = ea041Dao.findItensByLcto(rsTemp.getLong(i, "ea04id"));
					for (int indice = 0; indice < rsItens.size(); indice++) {
						// Verifica se a thread foi cancelada
						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}
						
						// The key is ea01id, then the item sequence padded to at least three
						// digits, then ea04id. Because the TreeSet orders these keys as text, the
						// padding makes items of one document sort by sequence. For example,
						// "5/002/9" comes before "5/010/9", whereas unpadded "5/10/9" would sort
						// before "5/2/9".
						String strChave = rsTemp.getLong(i, "ea01id") + "/" + nf.format(rsItens.getInteger(indice, "ea041seq")) + "/" + rsTemp.getLong(i, "ea04id");
						hash.put(strChave, "ea012ni", ni);
						hash.put(strChave, "ab15modelo", rsTemp.getString(i, "ab15modelo"));
						hash.put(strChave, "ea01serie", rsTemp.getString(i, "ea01serie"));
						hash.put(strChave, "ea01num", numero(rsTemp.getInteger(i, "ea01num")));
						hash.put(strChave, "ab13codigo", rsTemp.getString(i, "ab13codigo"));
						hash.put(strChave, "ea041seq", rsItens.getInteger(indice, "ea041seq"));
						hash.put(strChave, "ea041desconto", rsItens.getDecimal(indice, "ea041desconto"));
						hash.put(strChave, "ea041bcicms", rsItens.getDecimal(indice, "ea041bcicms"));
						hash.put(strChave, "ea041bcicmsst", rsItens.getDecimal(indice, "ea041bcicmsst"));
						hash.put(strChave, "ea041ipi", rsItens.getDecimal(indice, "ea041ipi"));
						hash.put(strChave, "ea041txicms", rsItens.getDecimal(indice, "ea041txicms"));
						
						// An origin of 0 takes CST, item, quantity and value from Ea011. Any other
						// origin uses Ea014's own quantity and total instead of the posting
						// item's.
						if (rsItens.getInteger(indice, "ea041origem").intValue() == 0) {
							Ea011 ea011 = this.ea011Dao.findByUniqueKey(rsTemp.getLong(i, "ea01id"), rsItens.getInteger(indice, "ea041seq"));
							if (ea011 != null) {
								hash.put(strChave, "cst", (ea011.getAb19ByEa011csticms() == null ? null : ea011.getAb19ByEa011csticms().getAb19codigo()));
								hash.put(strChave, "ab50codigo", ab50BO.comporCodigoItem(ea011.getAb50(), concatenarMps));
								hash.put(strChave, "qt", rsItens.getDecimal(indice, "ea041qt"));
								hash.put(strChave, "valor", rsItens.getDecimal(indice, "ea041valor"));
								// Every item that appears in Tipo 54 is also collected for Tipo
								// 75.
								itens.add(ea011.getAb50());
							} else {
								hash.put(strChave, "cst", null);
								hash.put(strChave, "ab50codigo", null);
								hash.put(strChave, "qt", rsItens.getDecimal(indice, "ea041qt"));
								hash.put(strChave, "valor", rsItens.getDecimal(indice, "ea041valor"));
							}
						} else {
							Ea014 ea014 = this.ea014Dao.findByDocAndSequencia(rsTemp.getLong(i, "ea01id"), rsItens.getInteger(indice, "ea041seq"));
							if (ea014 != null) {
								hash.put(strChave, "cst", (ea014.getAb19ByEa014csticms() == null ? null : ea014.getAb19ByEa014csticms().getAb19codigo()));
								hash.put(strChave, "ab50codigo", ab50BO.comporCodigoItem(ea014.getAb50(), concatenarMps));
								hash.put(strChave, "qt", ea014.getEa014qt());
								hash.put(strChave, "valor", ea014.getEa014total());
								itens.add(ea014.getAb50());
							} else {
								hash.put(strChave, "cst", null);
								hash.put(strChave, "ab50codigo", null);
								hash.put(strChave, "qt", new Decimal(0));
								hash.put(strChave, "valor", new Decimal(0));
							}
						}
					}
					
					// Coloca as linhas para constituir registros de 54 a partir dos dados de despesa acessórias
					if (rsTemp.getDecimal(i, "ea04item991").compareTo(0d) != 0) {
						comporDespesaAcessoria(hashDespAcessorias, rsTemp.getLong(i, "ea01id"), rsTemp.getLong(i, "ea04id"), ni, rsTemp.getString(i, "ab15modelo"), rsTemp.getString(i, "ea01serie"), rsTemp.getInteger(i, "ea01num"), rsTemp.getString(i, "ab13codigo"), "991", rsTemp.getDecimal(i, "ea04item991"));
					}
					if (rsTemp.getDecimal(i, "ea04item992").compareTo(0d) != 0) {
						comporDespesaAcessoria(hashDespAcessorias, rsTemp.getLong(i, "ea01id"), rsTemp.getLong(i, "ea04id"), ni, rsTemp.getString(i, "ab15modelo"), rsTemp.getString(i, "ea01serie"), rsTemp.getInteger(i, "ea01num"), rsTemp.getString(i, "ab13codigo"), "992", rsTemp.getDecimal(i, "ea04item992"));
					}
					if (rsTemp.getDecimal(i, "ea04item993").compareTo(0d) != 0) {
						comporDespesaAcessoria(hashDespAcessorias, rsTemp.getLong(i, "ea01id"), rsTemp.getLong(i, "ea04id"), ni, rsTemp.getString(i, "ab15modelo"), rsTemp.getString(i, "ea01serie"), rsTemp.getInteger(i, "ea01num"), rsTemp.getString(i, "ab13codigo"), "993", rsTemp.getDecimal(i, "ea04item993"));
					}
					if (rsTemp.getDecimal(i, "ea04item997").compareTo(0d) != 0) {
						comporDespesaAcessoria(hashDespAcessorias, rsTemp.getLong(i, "ea01id"), rsTemp.getLong(i, "ea04id"), ni, rsTemp.getString(i, "ab15modelo"), rsTemp.getString(i, "ea01serie"), rsTemp.getInteger(i, "ea01num"), rsTemp.getString(i, "ab13codigo"), "997", rsTemp.getDecimal(i, "ea04item997"));
					}
					if (rsTemp.getDecimal(i, "ea04item998").compareTo(0d) != 0) {
						comporDespesaAcessoria(hashDespAcessorias, rsTemp.getLong(i, "ea01id"), rsTemp.getLong(i, "ea04id"), ni, rsTemp.getString(i, "ab15modelo"), rsTemp.getString(i, "ea01serie"), rsTemp.getInteger(i, "ea01num"), rsTemp.getString(i, "ab13codigo"), "998", rsTemp.getDecimal(i, "ea04item998"));
					}
					if (rsTemp.getDecimal(i, "ea04item999").compareTo(0d) != 0) {
						comporDespesaAcessoria(hashDespAcessorias, rsTemp.getLong(i, "ea01id"), rsTemp.getLong(i, "ea04id"), ni, rsTemp.getString(i, "ab15modelo"), rsTemp.getString(i, "ea01serie"), rsTemp.getInteger(i, "ea01num"), rsTemp.getString(i, "ab13codigo"), "999", rsTemp.getDecimal(i, "ea04item999"));
					}					
				}
			}
			
			// Acrescenta as despesas acessórias nos registros de 54
			comporRegistro54_DespesaAcessoria(hashDespAcessorias, hash);
		}
	}	
	private void comporDespesaAcessoria(MultiKeyMap hash, Long ea01id, Long ea04id, String ni, String modelo, String serie, Integer numero, String ab13codigo, String codigo, Decimal valor) {
		// Keyed by participant, model, series, number and expense code, not by posting. Several
		// postings of the same document therefore add their amounts into one line through the
		// summed ea041desconto.
		String strChave = ni + "/" + modelo + "/" + serie + "/" + numero + "/" + codigo;
		
		// Coloca a despesa acessória dentro do MultiKeyMap
		hash.put(strChave, "ea01id", ea01id);
		hash.put(strChave, "ea04id", ea04id);
		hash.put(strChave, "ea012ni", ni);
		hash.put(strChave, "ab15modelo", modelo);
		hash.put(strChave, "ea01serie", serie);
		hash.put(strChave, "ea01num", numero(numero));
		hash.put(strChave, "ab13codigo", ab13codigo);
		hash.put(strChave, "cst", null);
		// The expense code (991, 992, ...) stands in as the item sequence, so after padding these
		// lines sort after ordinary items numbered below 991.
		hash.put(strChave, "ea041seq", codigo);
		hash.put(strChave, "ab50codigo", null);
		hash.put(strChave, "qt", new Decimal(0));
		hash.put(strChave, "valor", new Decimal(0));
		// Accumulates onto any amount already stored under this key. For the first posting this
		// relies on getValorDecimal giving a value that sum can be called on.
		hash.put(strChave, "ea041desconto", hash.getValorDecimal(strChave, "ea041desconto").sum(valor));
		hash.put(strChave, "ea041bcicms", new Decimal(0));
		hash.put(strChave, "ea041bcicmsst", new Decimal(0));
		hash.put(strChave, "ea041ipi", new Decimal(0));
		hash.put(strChave, "ea041txicms", new Decimal(0));
	}
	
	private void comporRegistro54_DespesaAcessoria(MultiKeyMap hashDespesas, MultiKeyMap hashRegistros) {
		NumberFormat nf = NumberFormat.getIntegerInstance();
		nf.setMinimumIntegerDigits(3);
		
		// Inclui todas as linhas com despesas acessórias nos registros
		Iterator it = hashDespesas.keySet().iterator();
		while (it.hasNext()) {
			Object chave = it.next();
			
			// Rebuilds the key in the same ea01id/seq/ea04id shape used for ordinary items, so
			// expense lines merge into the same sort order. The ea01id and ea04id kept are those
			// of the last posting added under the expense key.
			String strChave = hashDespesas.getValorLong(chave, "ea01id") + "/" + nf.format(hashDespesas.getValorInteger(chave, "ea041seq")) + "/" + hashDespesas.getValorLong(chave, "ea04id");
			// Adiciona no Hash de registros
			hashRegistros.put(strChave, "ea012ni", hashDespesas.getValorString(chave, "ea012ni"));
			hashRegistros.put(strChave, "ab15modelo", hashDespesas.getValorString(chave, "ab15modelo"));
			hashRegistros.put(strChave, "ea01serie", hashDespesas.getValorString(chave, "ea01serie"));
			hashRegistros.put(strChave, "ea01num", hashDespesas.getValorInteger(chave, "ea01num"));
			hashRegistros.put(strChave, "ab13codigo", hashDespesas.getValorString(chave, "ab13codigo"));
			hashRegistros.put(strChave, "cst", hashDespesas.getValorString(chave, "cst"));
			hashRegistros.put(strChave, "ea041seq", hashDespesas.getValorInteger(chave, "ea041seq"));
			hashRegistros.put(strChave, "ab50codigo", hashDespesas.getValorString(chave, "ab50codigo"));
			hashRegistros.put(strChave, "qt", hashDespesas.getValorDecimal(chave, "qt"));
			hashRegistros.put(strChave, "valor", hashDespesas.getValorDecimal(chave, "valor"));
			hashRegistros.put(strChave, "ea041desconto", hashDespesas.getValorDecimal(chave, "ea041desconto"));
			hashRegistros.put(strChave, "ea041bcicms", hashDespesas.getValorDecimal(chave, "ea041bcicms"));
			hashRegistros.put(strChave, "ea041bcicmsst", hashDespesas.getValorDecimal(chave, "ea041bcicmsst"));
			hashRegistros.put(strChave, "ea041ipi", hashDespesas.getValorDecimal(chave, "ea041ipi"));
			hashRegistros.put(strChave, "ea041txicms", hashDespesas.getValorDecimal(chave, "ea041txicms"));			
		}		
	}
	
	/**
	 * Foreign participants (UF "EX") get a null CNPJ/CPF, which the caller pads to zeros.
	 * Otherwise only the digits are kept, including when the UF is null.
	 */
	private String numInscricao(String uf, String ni) {
		return (uf == null ? StringUtils.filtrarNumeros(ni)
				: (uf.equals("EX") ? null
				: StringUtils.filtrarNumeros(ni)));
	}
	
	/**
	 * A null value, or "ISENTO"/"ISENTA" in any case, yields "ISENTO". Any other value is reduced
	 * to its digits.
	 */
	private String inscrEstadual(String strIE) {
		String retorno = null;
		if (strIE != null) {
			if ( !(strIE.equalsIgnoreCase("ISENTO") || strIE.equalsIgnoreCase("ISENTA")) ) {
				retorno = StringUtils.filtrarNumeros(strIE);
			} else {
				retorno = "ISENTO";
			}
		} else {
			retorno = "ISENTO";
		}
		return retorno;
	}	
	
	/**
	 * Keeps only the last six digits of numbers above 999999 so they fit the six-position document
	 * number fields. For example, 1234567 becomes 234567. A null argument throws on unboxing.
	 */
	private static Integer numero(Integer integer) {
		if (integer.intValue() > 999999) {
			int tamanho = integer.toString().length();
			
			return Integer.parseInt(integer.toString().substring(tamanho - 6, tamanho));
		}
		else {
			return integer;
		}
	}
	
}
