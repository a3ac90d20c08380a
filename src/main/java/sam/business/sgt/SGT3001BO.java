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
import sam.dao.srf.Ea012DAO;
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
import sam.vo.cadastro.Aa85;
import cadastro.Ab12;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.sce.Bc21;
import sam.vo.slf.Ee10;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea014;
import sam.vo.srf.Ea301;

public class SGT3001BO extends ProcessoMultitec {

	// PROPRIEDADES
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

	// METODOS
	/**
	 * Gerar Arquivo -> SINTEGRA de acordo com a legislacao do Estado de SP.
	 *
	 * @throws ThreadCanceladaException
	 */
	public void gerarSintegraSP(String dir, String nomeArq, List<Long> documentos, Date dtInicial, Date dtFinal,
			String finalidade, String natureza, int tipoArquivoSintegra, boolean gerarRegistro50, boolean gerarRegistro51,
			boolean gerarRegistro53, boolean gerarRegistro54, boolean gerarRegistro55, boolean gerarRegistro60, boolean gerarRegistro61,
			boolean gerarRegistro70, boolean gerarRegistro71, boolean gerarRegistro74, boolean gerarRegistro85, boolean gerarRegistro88)
			throws ThreadCanceladaException, Exception, ValidacaoException {

		try {

			TextFile file;

			if (nomeArq == null) {
				throw new ValidacaoException("Necessário informar o nome do arquivo.");
			}

			/* validacoes */
			if (dir == null) {
				throw new ValidacaoException("É necessário informar o diretório.");
			} else {
				File dir1 = new File(dir);
				if (!dir1.isDirectory()) {
					throw new ValidacaoException("Diretório informado não é um diretório válido.");
				}
				if (!dir1.exists()) {
					throw new ValidacaoException("Diretório inexistente.");
				}
			}

			/* caminho */
			String nomeArquivo = dir + File.separator + nomeArq.toUpperCase() + ".txt";

			/* cria o arquivo de saida */
			file = new TextFile(nomeArquivo, true, "", TextFile.TipoArquivo.ESCRITA);

			// GERAR O LAYOUT
			try {
				// versao 76.03
				layoutVersao76_03(file, documentos, dtInicial, dtFinal, finalidade, natureza,
						tipoArquivoSintegra, gerarRegistro50, gerarRegistro51, gerarRegistro53,
						gerarRegistro54, gerarRegistro55, gerarRegistro60, gerarRegistro61, gerarRegistro70,
						gerarRegistro71, gerarRegistro74, gerarRegistro85, gerarRegistro88);
			} finally {
				file.close();
			}

		} catch (Exception e) {
			throw e;
		}

	}

	// METODOS PRIVADOS
	/**
	 * Gerar SINTEGRA de acordo com o Layout da versao 76.03.
	 *
	 */
	private void layoutVersao76_03(TextFile file, List<Long> documentos, Date dtInicial, Date dtFinal,
			String finalidade, String natureza, int tipoArquivoSintegra, boolean gerarRegistro50, boolean gerarRegistro51,
			boolean gerarRegistro53, boolean gerarRegistro54, boolean gerarRegistro55, boolean gerarRegistro60, boolean gerarRegistro61,
			boolean gerarRegistro70, boolean gerarRegistro71, boolean gerarRegistro74, boolean gerarRegistro85, boolean gerarRegistro88)
			throws ThreadCanceladaException {

		// ---------------------------------------------------------------------
		// ITENS UTILIZADOS NOS REGISTROS (PARA O TIPO 75)
		// ---------------------------------------------------------------------
		Set itensSel = new HashSet<>();

		// CARREGAR FORMATOS DE DATAS
		SimpleDateFormat mdf = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat mdf1 = new SimpleDateFormat("MMyyyy");

		// VARIAVEIS DO SISTEMA
		Aa65 emp = getVariaveisDoSistema().getEmpresaAtiva();

		// COMPOR DATA INICIAL
		Calendar cInicial = new GregorianCalendar();
		cInicial.setTime(dtInicial);
		// The period is widened to whole calendar months: the start date is moved to day 1 of its
		// month. For example, 15/03 becomes 01/03. Every query and the dates in records 10, 74 and
		// 75 use this widened range, not the dates as the caller passed them.
		cInicial.set(Calendar.DAY_OF_MONTH, 1);
		// COMPOR DATA FINAL
		Calendar cFinal = new GregorianCalendar();
		cFinal.setTime(dtFinal);
		// The end date is moved to the last day of its month, which depends on the month and on
		// leap years. For example, a date in February 2024 becomes 29/02/2024 and one in April
		// becomes 30/04.
		int ultimoDia = cFinal.getActualMaximum(Calendar.DAY_OF_MONTH);
		cFinal.set(Calendar.DAY_OF_MONTH, ultimoDia);

		Integer campoVendaBruta = null;
		Integer campoTotalAcum = null;
		Integer campoDocTotal = null;

		if (gerarRegistro60) {
			// The ECF column parameters are read only when record 60 is requested. Each value is a
			// column number that is appended to "ea30vlr" to name the column to read. For example,
			// 3 selects "ea30vlr3".
			Decimal cpoVDA = ab01Dao.findOneDecimalByCcp("CAMPOVENDABRUTA", "CAS");
			if (cpoVDA == null) {
				throw new ValidacaoException("Necessário informar o parâmetro 'CAMPOVENDABRUTA' no cadastro de Parâmetros " + "Gerais do SAM.");
			}
			campoVendaBruta = cpoVDA.intValue();

			Decimal cpoTA = ab01Dao.findOneDecimalByCcp("CAMPOTOTALACUM", "CAS");
			if (cpoTA == null) {
				throw new ValidacaoException("Necessário informar o parâmetro 'CAMPOTOTALACUM' no cadastro de Parâmetros " + "Gerais do SAM.");
			}
			campoTotalAcum = cpoTA.intValue();
		}

		if (gerarRegistro71) {
			// CAMPODOCTOTAL is required only for record 71. There it is passed to the lookup of
			// the notes covered by each transport document.
			Decimal cpoDEC = ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
			if (cpoDEC == null) {
				throw new ValidacaoException("Necessário informar o parâmetro 'CAMPODOCTOTAL' no cadastro de Parâmetros " + "Gerais do SAM.");
			}
			campoDocTotal = cpoDEC.intValue();
		}

		// UNIDADE DE MEDIDA PARA O TIPO 75
		Decimal cpoUF = ab01Dao.findOneDecimalByCcp("SINT75UMC", "SGT");
		// Without SINT75UMC, the unit field of record 75 is left as six spaces.
		Integer umc = cpoUF == null ? null : cpoUF.intValue();

		// % IPI PARA O TIPO 75
		Decimal cpoIPI = ab01Dao.findOneDecimalByCcp("SINT75TXIPI", "SGT");
		// A missing parameter falls back to 99. valorLivreItem returns zero for any field number
		// outside 0..19, so the default prints zero in record 75.
		int txIPI = cpoIPI == null ? 99 : cpoIPI.intValue();

		// % ICMS PARA O TIPO 75
		Decimal cpoICMS = ab01Dao.findOneDecimalByCcp("SINT75TXICMS", "SGT");
		int txICMS = cpoICMS == null ? 99 : cpoICMS.intValue();

		// % REDUCAO ICMS PARA O TIPO 75
		Decimal cpoREDICMS = ab01Dao.findOneDecimalByCcp("SINT75REDICMS", "SGT");
		int redICMS = cpoREDICMS == null ? 99 : cpoREDICMS.intValue();

		// BASE ICMS SUBST. PARA O TIPO 75
		Decimal cpoBCST = ab01Dao.findOneDecimalByCcp("SINT75BCICMSST", "SGT");
		int bcST = cpoBCST == null ? 99 : cpoBCST.intValue();

		// flag CONCATENAR CODIGO DA MPS COM CODIGO DO ITEM?
		boolean mps = false;
		// cpoIPI is reused here for CONCATENARMPS. txIPI was already copied into an int above, so
		// reassigning the variable does not change it. Any value other than 0 turns concatenation
		// on.
		cpoIPI = ab01Dao.findOneDecimalByCcp("CONCATENARMPS", "SGT");
		if (cpoIPI != null) {
			mps = cpoIPI.intValue() == 0 ? false : true;
		}

		// This Ab50BO composes the item codes printed in records 54, 61R, 74, 75 and 88. The same
		// mps flag is passed on every call, so an item gets the same code in every record type.
		Ab50BO it3Bo = ProcessoMultitec.factory.getAb50BO();

		/* inicializando contadores para totalizador do tipo 90 */
		Integer CountReg50 = 0, CountReg51 = 0, CountReg53 = 0, CountReg54 = 0, CountReg55 = 0, CountReg60 = 0, CountReg61 = 0, CountReg70 = 0,
				CountReg71 = 0, CountReg74 = 0, CountReg75 = 0, CountReg85 = 0, CountReg88 = 0;

		// ---------------------------------------------------------------------
		// REGISTRO 10 - IDENTIFICACAO DO CONTRIBUINTE
		// Descricao
		// de 01 a 02 => TIPO DO REGISTRO
		// de 03 a 16 => CNPJ da empresa com zeros a esquerda
		// de 17 a 30 => Inscricao Estadual da empresa
		// de 31 a 65 => Razao Social da empresa
		// de 66 a 95 => Municipio onde a empresa esta localizada
		// de 96 a 97 => UF da empresa
		// de 98 a 107=> Fax da empresa com zeros a esquerda
		// de 108 a 115=> Data inicial aaaammdd
		// de 116 a 123=> Data final aaaammdd
		// de 124 a 124=> Tipo da estrutura
		// de 125 a 125=> Tipo de arquivo(Natureza das operacoes)
		// de 126 =>Finalidade
		// ---------------------------------------------------------------------
		super.setMensagem("Compondo registro Tipo 10");
		// de 01 a 02
		file.print("10");
		// de 03 a 16 => CNPJ da empresa com zeros a esquerda
		file.print(StringUtils.filtrarNumeros(emp.getAa65ni()), 14, '0', true);
		// de 17 a 30 => Inscricao Estadual da empresa
		file.print(inscrEstadual(emp.getAa65ie()), 14);
		// de 31 a 65 => Razao Social da empresa
		file.print(emp.getAa65rs(), 35);
		// de 66 a 95 => Municipio onde a empresa esta localizada
		file.print(emp.getAa601ByAa65municipio() == null ? null : emp.getAa601ByAa65municipio().getAa601nome(), 30);
		// de 96 a 97 => UF da empresa
		file.print(emp.getAa601ByAa65municipio() == null ? null : emp.getAa601ByAa65municipio().getAa60().getAa60uf(), 2);
		// de 98 a 107=> Fax da empresa com zeros a esquerda
		file.print(emp.getAa65fax() == null ? null
				: emp.getAa65dddfax() == null ? emp.getAa65fax() : emp.getAa65dddfax() + emp.getAa65fax(), 10);
		// data inicial
		file.print(mdf.format(cInicial.getTime()));
		// data final
		file.print(mdf.format(cFinal.getTime()));
		// tipo estrutua => (fixo) 3 = VERSAO_76_03
		file.print("3");
		// de 125 a 125=> Tipo de arquivo
		/*
		 * 1 . Registros referentes a operacoes ou prestacoes realizadas entre
		 * contribuintes varejistas pertencentes ao mesmo titular;
		 *
		 * 2 - Registros referentes a operacoes ou prestacoes realizadas entre
		 * contribuintes atacadistas pertencentes ao mesmo titular; ou
		 *
		 * 3 - registros das operacoes em geral.
		 */
		file.print(natureza);
		// de 126 a 126=> Finalidade do arquivo magnetico
		/*
		 * 1- arquivo normal; 2- arquivo retificador complementar; 3- arquivo
		 * retificador; 4- arquivo de desfazimento
		 */
		file.print(finalidade);
		// Record 10 is always written, even if no other record type is requested. The totals in
		// record 90 count it as one of the two fixed lines.
		file.newLine();

		// ---------------------------------------------------------------------
		// REGISTRO 11 - ENDERECO DO CONTRIBUINTE
		// Descricao
		// de 01 a 02 => TIPO DO REGISTRO
		// de 03 a 36 => Endereco da empresa(logradouro, numero e complemento)
		// de 37 a 41 => numero
		// de 42 a 63 => complemento
		// de 64 a 78 => bairro
		// de 79 a 86 => CEP da empresa com zeros a esquerda
		// de 87 a 114=> nome do contato do fisco
		// de 115 a 126=> telefone com ddd
		// ---------------------------------------------------------------------
		super.setMensagem("Compondo registro Tipo 11");
		// de 01 a 02
		file.print("11");
		// de 03 a 36 => Endereco da empresa
		file.print(emp.getAa65endereco(), 34);
		// de 37 a 41 => numero
		file.print(emp.getAa65numero(), 5);
		// de 42 a 63 => complemento
		file.print(emp.getAa65complem(), 22);
		// de 64 a 78 => bairro
		file.print(emp.getAa65bairro(), 15);
		// de 79 a 86 => CEP da empresa com zeros a esquerda
		file.print(emp.getAa62ByAa65cep() == null ? null : emp.getAa62ByAa65cep().getAa62cep(), 8, '0', true);
		// de 87 a 114=> nome do contato fisco
		file.print(emp.getAa65contato(), 28);
		// de 115 a 126=> telefone com ddd
		file.print(emp.getAa65fone() == null ? null
				: emp.getAa65dddfone() == null ? emp.getAa65fone() : emp.getAa65dddfone() + emp.getAa65fone(), 12, '0', true);
		// Record 11 is the second fixed line. totalLinhas starts at 2 because of records 10 and
		// 11.
		file.newLine();

		// ---------------------------------------------------------------------
		// REGISTRO 50 - NOTAS FISCAIS
		// de 01 a 02 => TIPO DE REGISTRO
		// de 03 a 16 => CNPJ do fornecedor com zeros a esquerda
		// de 17 a 30 => inscricao estadual do fornecedor com zeros a esquerda
		// de 31 a 38 => data de entrada ou emissao padrao aaaammdd
		// de 39 a 40 => UF
		// de 41 a 42 => modelo da nota
		// de 43 a 45 => serie da nota (3 primeira posicoes)
		// de 46 a 51 => numero da nota fiscal com zeros a esquerda
		// de 52 a 55 => CFOP
		// de 56 a 56 => Emitente => (Proprio = "P" ou Terceiro = "T" )
		// de 57 a 69 => valor total da nota (X)
		// de 70 a 82 => valor base de calculo (X)
		// de 83 a 95 => valor do ICMS (X)
		// de 96 a 108=> isentas e nao tributadas (X)
		// de 109 a 121=> outras (X)
		// de 122 a 125=> aliquota do ICMS SEM '%' (XX.XX)
		// de 126 a 126=> Situacao => D= doc.cancelado ou I = doc.inutilizado
		// ---------------------------------------------------------------------
		if (gerarRegistro50) {

			super.setMensagem("Selecionando registros para o Tipo 50");

			// The record type number is passed to the query to choose which documents come back.
			// The last argument passes the record-88 flag on to the query as well.
			ListResultSet mods = this.ea01Dao.findDocComEscritFiscalByOperDataUfModelo(50, cInicial.getTime(), cFinal.getTime(),
					tipoArquivoSintegra, documentos, gerarRegistro88);

			String inscr;
			for (int i = 0; i < mods.size(); i++) {
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}

				// The progress counter starts at 0, so the message for the last row reads "n-1 de
				// n".
				super.setMensagem("Compondo registro Tipo 50: " + i + " de " + mods.size());
				// de 03 a 16 => CNPJ ou inscricao do fornecedor com zeros a
				// esquerda
				inscr = numInscricao(mods.getString(i, "aa60uf"), mods.getString(i, "ea012ni"));

				// de 01 a 02
				file.print("50");
				// de 03 a 16 => CNPJ ou inscricao do fornecedor com zeros a
				// esquerda
				file.print(inscr, 14, '0', true);
				// de 17 a 30 => inscricao estadual
				file.print(inscrEstadual(mods.getString(i, "ea012ie")), 14);
				// de 31 a 38 => data de entrada ou emissao padrao aaaammdd
				file.print(mdf.format(mods.getDate(i, "ea04data")));
				// de 39 a 40 => UF
				file.print(mods.getString(i, "aa60uf"), 2);
				// de 41 a 42 => modelo da nota
				file.print(mods.getString(i, "ab15modelo"));
				// de 43 a 45 => serie da nota (3 primeira posicoes)
				file.print(mods.getString(i, "ea01serie"), 3);
				// de 46 a 51 => numero da nota fiscal com zeros a esquerda
				file.print(numero(mods.getInteger(i, "ea01num")), 6);
				// de 52 a 55 => CFOP
				file.print(mods.getString(i, "ab13codigo"), 4, '0', true);
				// de 56 a 56 => P=Proprio T=Terceiro
				file.print(mods.getInteger(i, "ea01emissao") == 0 ? "P" : "T");
				// de 57 a 69 => valor total (x)
				file.print(mods.getDecimal(i, "ea04vlrcontabil").multiply(100.0).longValue(), 13);
				// de 70 a 82 => valor base de calculo icms (x)
				file.print(mods.getDecimal(i, "ea04bcicms").multiply(100.0).longValue(), 13);
				// de 83 a 95 => valor do icms (x)
				file.print(mods.getDecimal(i, "ea04icms").multiply(100.0).longValue(), 13);
				// de 96 a 108 => isentas ou nao tributadas (x)
				file.print(mods.getDecimal(i, "ea04isentasicms").multiply(100.0).longValue(), 13);
				// de 109 a 121 => outras (x)
				file.print(mods.getDecimal(i, "ea04outrasicms").multiply(100.0).longValue(), 13);
				// de 122 a 125 => aliquota do icms SEM PONTO (XX.XX)
				file.print(mods.getDecimal(i, "ea04txicms").multiply(100.0).longValue(), 4);
				// de 126 a 126 => situacao => D = Doc. CANCELADO,
				Ab12 cod_situacao = ab12Dao.findByUniqueKey(mods.getLong(i, "ea01sitdoc"));
				file.print(cod_situacao == null ? null : cod_situacao.getAb12sintegra(), 1);

				file.newLine();

				// The count is increased once per line written. Record 90 copies this count into
				// the totals block.
				CountReg50++;
			}
		}

		// ---------------------------------------------------------------------
		// REGISTRO 51 - NOTAS FISCAIS (IPI)
		// de 01 a 02 => TIPO DE REGISTRO
		// de 03 a 16 => CNPJ do fornecedor com zeros a esquerda
		// de 17 a 30 => inscricao estadual do fornecedor com zeros a esquerda
		// de 31 a 38 => data de entrada ou emissao padrao aaaammdd
		// de 39 a 40 => UF
		// de 41 a 43 => serie da nota (3 primeira posicoes)
		// de 44 a 49 => numero da nota fiscal com zeros a esquerda
		// de 50 a 53 => CFOP
		// de 54 a 66 => valor total da nota (X)
		// de 67 a 79 => valor do IPI (X)
		// de 80 a 92 => isentas e nao tributadas (X)
		// de 93 a 105=> outras (X)
		// de 106 a 125=> Branco (espacos em branco)
		// de 126 a 126=> Situacao => D= doc.cancelado ou I = doc.inutilizado
		// ---------------------------------------------------------------------
		if (gerarRegistro51) {

			super.setMensagem("Selecionando registros para o Tipo 51");

			// Record 51 runs the same query as record 50 with type 51. It has no model field, and
			// 20 spaces fill columns 106 to 125.
			ListResultSet mods = this.ea01Dao.findDocComEscritFiscalByOperDataUfModelo(51, cInicial.getTime(), cFinal.getTime(),
					tipoArquivoSintegra, documentos, gerarRegistro88);

			String inscr;
			for (int i = 0; i < mods.size(); i++) {
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}

				super.setMensagem("Compondo registro Tipo 51: " + i + " de " + mods.size());
				// de 03 a 16 => CNPJ ou inscricao do fornecedor com zeros a
				// esquerda
				inscr = numInscricao(mods.getString(i, "aa60uf"), mods.getString(i, "ea012ni"));

				// de 01 a 02
				file.print("51");
				// de 03 a 16 => CNPJ ou inscricao do fornecedor com zeros a
				// esquerda
				file.print(inscr, 14, '0', true);
				// de 17 a 30 => inscricao estadual
				file.print(inscrEstadual(mods.getString(i, "ea012ie")), 14);
				// de 31 a 38 => data de entrada ou emissao padrao aaaammdd
				file.print(mdf.format(mods.getDate(i, "ea04data")));
				// de 39 a 40 => UF
				file.print(mods.getString(i, "aa60uf"), 2);
				// de 41 a 43 => serie da nota (3 primeira posicoes)
				file.print(mods.getString(i, "ea01serie"), 3);
				// de 44 a 49 => numero da nota fiscal com zeros a esquerda
				file.print(numero(mods.getInteger(i, "ea01num")), 6);
				// de 50 a 53 => CFOP
				file.print(mods.getString(i, "ab13codigo"), 4, '0', true);
				// valor total (x)
				file.print(mods.getDecimal(i, "ea04vlrcontabil").multiply(100.0).longValue(), 13);
				// valor do IPI (x)
				file.print(mods.getDecimal(i, "ea04ipi").multiply(100.0).longValue(), 13);
				// isentas ou nao tributadas (x)
				file.print(mods.getDecimal(i, "ea04isentasipi").multiply(100.0).longValue(), 13);
				// outras (x)
				file.print(mods.getDecimal(i, "ea04outrasipi").multiply(100.0).longValue(), 13);
				// espacos em branco
				file.print(StringUtils.space(20));
				// situacao => D = Doc. CANCELADO,
				Ab12 cod_situacao = ab12Dao.findByUniqueKey(mods.getLong(i, "ea01sitdoc"));
				file.print(cod_situacao == null ? null : cod_situacao.getAb12sintegra(), 1);

				file.newLine();

				CountReg51++;
			}
		}

		// ---------------------------------------------------------------------
		// REGISTRO 53 - SUBST. TRIB. E ANTECIPACAO DE ICM
		// de 01 a 02 => TIPO DE REGISTRO
		// de 03 a 16 => CNPJ do fornecedor da nota fiscal
		// de 17 a 30 => inscricao estadual do fornecedor
		// de 31 a 38 => data de entrada padrao(aaaammdd)
		// de 39 a 40 => UF do fornecedor
		// de 41 a 42 => modelo do documento
		// de 43 a 45 => serie do documento
		// de 46 a 51 => numero da nota
		// de 52 a 55 => CFOP
		// de 56 a 56 => Emitente => (Proprio = "P" ou Terceiro = "T" )
		// de 57 a 69 => base ICMS substituicao
		// de 70 a 82 => valor do ICMS substituicao
		// de 83 a 95 => despesas acessorias
		// de 96 a 96 => Situacao => D= doc.cancelado ou I = doc.inutilizado
		// de 97 a 97 => codigo de antecipacao
		// de 98 a 126=> espacos em branco
		// ---------------------------------------------------------------------
		if (gerarRegistro53) {

			super.setMensagem("Selecionando registros para o Tipo 53");

			// The query returns every document for type 53, but a line is written only for rows
			// whose ea04st is 1. The rest are skipped and not counted.
			ListResultSet mods = this.ea01Dao.findDocComEscritFiscalByOperDataUfModelo(53, cInicial.getTime(), cFinal.getTime(),
					tipoArquivoSintegra, documentos, gerarRegistro88);

			String inscr;
			for (int i = 0; i < mods.size(); i++) {
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}

				super.setMensagem("Compondo registro Tipo 53: " + i + " de " + mods.size());
				// se houver substituicao tributaria
				if (mods.getInteger(i, "ea04st") == 1) {
					// de 03 a 16 => CNPJ ou inscricao do fornecedor com zeros a
					// esquerda
					inscr = numInscricao(mods.getString(i, "aa60uf"), mods.getString(i, "ea012ni"));
					// de 01 a 02
					file.print("53");
					// de 03 a 16 => CNPJ ou inscricao do fornecedor
					file.print(inscr, 14, '0', true);
					// de 17 a 30 => inscricao estadual do fornecedor
					file.print(inscrEstadual(mods.getString(i, "ea012ie")), 14);
					// de 31 a 38 => data de entrada padrao(aaaammdd)
					file.print(mdf.format(mods.getDate(i, "ea04data")));
					// de 39 a 40 => UF do fornecedor
					file.print(mods.getString(i, "aa60uf"), 2);
					// de 41 a 42 => modelo do documento
					file.print(mods.getString(i, "ab15modelo"));
					// de 43 a 45 => serie da nota fiscal
					file.print(mods.getString(i, "ea01serie"), 3);
					// de 46 a 51 => numero da nota fiscal
					file.print(numero(mods.getInteger(i, "ea01num")), 6);
					// de 52 a 55 => CFOP
					file.print(mods.getString(i, "ab13codigo"), 4, '0', true);
					// de 56 a 56 => Emitente => (Proprio = "P" ou Terceiro = "T" )
					file.print(mods.getInteger(i, "ea01emissao") == 0 ? "P" : "T");
					// de 57 a 69 => base ICMS substituicao
					file.print(mods.getDecimal(i, "ea04bcicmsst").multiply(100.0).longValue(), 13);
					// de 70 a 82 => valor do ICMS substituicao
					file.print(mods.getDecimal(i, "ea04icmsst").multiply(100.0).longValue(), 13);
					// de 83 a 95 => despesas acessorias
					file.print(mods.getDecimal(i, "ea04item991")
							.sum(mods.getDecimal(i, "ea04item992"))
							.sum(mods.getDecimal(i, "ea04item999"))
							.multiply(100.0)
							.longValue(), 13);
					// de 96 a 96 => Situacao => D = Doc. CANCELADO,
					Ab12 cod_situacao = ab12Dao.findByUniqueKey(mods.getLong(i, "ea01sitdoc"));
					file.print(cod_situacao == null ? null : cod_situacao.getAb12sintegra(), 1);
					// de 97 a 97 => codigo de antecipacao
					file.print(mods.getInteger(i, "ea04codantst") == 0 ? " " : mods.getInteger(i, "ea04codantst"));
					// de 98 a 126 => espacos em branco
					file.print(StringUtils.space(29));
					file.newLine();

					CountReg53++;
				}
			}

		}

		// ---------------------------------------------------------------------
		// REGISTRO 54 - ITENS DAS NOTAS FISCAIS
		// de 01 a 02 => TIPO DE REGISTRO (fixo "54")
		// de 03 a 16 => CNPJ ou inscricao estadual do fornecedor
		// de 17 a 18 => modelo do documento
		// de 19 a 21 => serie do documento
		// de 22 a 27 => numero da nota
		// de 28 a 31 => CFOP
		// de 32 a 34 => codigo da situacao tributaria
		// de 35 a 37 => numero sequencial de item da nota fiscal
		// de 38 a 51 => codigo do produto ou servico
		// de 52 a 62 => quantidade do item (XXXXXXXXX.XXX)
		// de 63 a 74 => valor do item (XXXXXXXXXX.XX)
		// de 75 a 86 => valor do desconto (XXXXXXXXXX.XX)
		// de 87 a 98 => valor base de calculo do ICMS (XXXXXXXXXX.XX)
		// de 99 a 110=> valor base de calculo ICMS substituicao (X)
		// de 111 a 122=> valor do IPI (X)
		// de 123 a 126=> aliquota do ICMS (X) SEM PONTO (X//X.XX)
		// ---------------------------------------------------------------------
		if (gerarRegistro54) {

			// The column list must name every column that is read back in the print loop below.
			// comporRegistro54 and comporRegistro54_DespesaAcessoria fill this map.
			MultiKeyMap hDespesa = new MultiKeyMap(
					"ea012ni, ab15modelo, ea01serie, ea01num, ab13codigo, ea041seq, cst, " + //$NON-NLS-1$
							"ab50codigo, qt, valor, ea041desconto, ea041bcicms, ea041bcicmsst, ea041ipi, ea041txicms"); //$NON-NLS-1$

			// comporRegistro54 also adds every item it finds to itensSel. That set later feeds
			// record 75 and record 88 subtype E.
			comporRegistro54(hDespesa, cInicial.getTime(), cFinal.getTime(), tipoArquivoSintegra, documentos, gerarRegistro88, itensSel, it3Bo,
					mps);

			Object key;
			// The keys are copied into a TreeSet so the lines come out in string order of
			// "ea01id/CFOP/seq". The seq part is zero-padded to three digits, so items sort by
			// sequence within a document and CFOP. The document id is not padded, so across
			// documents the order is lexical: "1000/..." comes before "999/...".
			TreeSet chaves = new TreeSet<>();
			chaves.addAll(hDespesa.keySet());

			for (Iterator it = chaves.iterator(); it.hasNext();) {
				key = it.next();

				// TIPO DE REGISTRO (TIPO 54)
				file.print("54");
				// CNPJ do fornecedor da da nota fiscal
				file.print(hDespesa.getValorString(key, "ea012ni"), 14, '0', true);
				// MODELO da nota
				file.print(hDespesa.getValorString(key, "ab15modelo"));
				// serie do documento
				file.print(hDespesa.getValorString(key, "ea01serie"), 3);
				// numero da nota
				file.print(hDespesa.getValorInteger(key, "ea01num"), 6);
				// CFOP
				file.print(hDespesa.getValorString(key, "ab13codigo"), 4, '0', true);
				// codigo da situacao tributaria
				file.print(hDespesa.getValorString(key, "cst"), 3);
				// numero sequencial do item na nota
				file.print(hDespesa.getValorInteger(key, "ea041seq"), 3);
				// codigo do produto ou servico
				file.print(hDespesa.getValorString(key, "ab50codigo"), 14);
				// quantidade do item (XXXXXXXXX.XXX)
				file.print(hDespesa.getValorDecimal(key, "qt").round(3).multiply(1000.0).longValue(), 11);
				// valor do item (XXXXXXXXXX.XX)
				file.print(hDespesa.getValorDecimal(key, "valor").multiply(100.0).longValue(), 12);
				// valor do desconto (XXXXXXXXXX.XX)
				file.print(hDespesa.getValorDecimal(key, "ea041desconto").multiply(100.0).longValue(), 12);
				// valor base de calculo do ICMS (XXXXXXXXXX.XX)
				file.print(hDespesa.getValorDecimal(key, "ea041bcicms").multiply(100.0).longValue(), 12);
				// valor base de calculo ICMS substituicao
				file.print(hDespesa.getValorDecimal(key, "ea041bcicmsst").multiply(100.0).longValue(), 12);
				// valor do IPI
				file.print(hDespesa.getValorDecimal(key, "ea041ipi").multiply(100.0).longValue(), 12);
				// aliquota do ICMS (X//X.XX)
				file.print(hDespesa.getValorDecimal(key, "ea041txicms").multiply(100.0).longValue(), 4);

				file.newLine();

				CountReg54++;
			}

		}

		// ---------------------------------------------------------------------
		// REGISTRO 55 - AUTORIZACOES DE PAGAMENTO DE ICMS-ST (GNRE)
		// de 01 a 02 => TIPO DE REGISTRO (fixo "55")
		// de 03 a 16 => CNPJ da empresa
		// de 17 a 30 => inscricao estadual da empresa
		// de 31 a 38 => data de emissao - aaaammdd
		// de 39 a 40 => UF?
		// de 41 a 42 => UF do destinatario
		// de 43 a 45 => numero do banco
		// de 46 a 49 => numero da agencia sem verificador
		// de 50 a 69 => numero verificador da guia
		// de 70 a 82 => valor total do ICMS a ser recolhido
		// de 83 a 90 => data de validade da guia
		// de 91 a 96 => mes/ano de apuracao do imposto
		// de 97 a 126=> convenio ou protocolo
		// ---------------------------------------------------------------------
		if (gerarRegistro55) {

			super.setMensagem("Selecionando registros para o Tipo 55");

			// GNRE guides are selected by date only. The document list and the file type do not
			// filter record 55.
			List mods = this.ee10Dao.findGNREByData(cInicial.getTime(), cFinal.getTime());

			if (mods != null && mods.size() > 0) {

				// One Calendar is reused for every guide. Only the month and year are set on it,
				// and only those two are formatted below.
				Calendar temp = new GregorianCalendar();

				for (Iterator it = mods.iterator(); it.hasNext();) {
					Ee10 obj = (Ee10) it.next();
					if (isCancelado()) {
						throw new ThreadCanceladaException();
					}

					// tipo de registro = 55
					file.print("55");

					// de 03 a 16 => CNPJ da empresa
					file.print(StringUtils.filtrarNumeros(emp.getAa65ni()), 14, '0', true);

					// de 17 a 30 => inscricao estadual da empresa
					Aa653 i = this.aa653Dao.findByUniqueKey(obj.getAa60ByEe10ufdest() == null ? null
							: obj.getAa60ByEe10ufdest().getAa60id(), emp.getAa65id());

					// The state registration comes from the company's record for the destination
					// state. It is printed blank-padded when no such record exists.
					file.print(i == null ? null : StringUtils.filtrarNumeros(i.getAa653ie()), 14);

					// de 31 a 38 => data de emissao - aaaammdd
					file.print(mdf.format(obj.getEe10data()));

					// de 39 a 40 => UF?
					file.print(obj.getAa60ByEe10ufst() == null ? null : obj.getAa60ByEe10ufst().getAa60uf(), 2);

					// de 41 a 42 => UF do destinatario
					file.print(obj.getAa60ByEe10ufdest() == null ? null : obj.getAa60ByEe10ufdest().getAa60uf(), 2);

					// de 43 a 45 => numero do banco
					file.print(obj.getEe10banco(), 3, '0', true);

					// de 46 a 49 => numero da agencia sem verificador
					file.print(obj.getEe10agencia(), 4, '0', true);

					// de 50 a 69 => numero verificador da guia
					file.print(obj.getEe10aut(), 20);

					// de 70 a 82 => valor total do ICMS a ser recolhido
					file.print(obj.getEe10valor().multiply(100.0).longValue(), 13, '0', true);

					// de 83 a 90 => data de validade da guia
					file.print(obj.getEe10vcto() == null ? 0 : mdf.format(obj.getEe10vcto()), 8);

					// de 91 a 96 => mes/ano de apuracao do imposto
					temp.set(Calendar.MONTH, obj.getEe10mes()
							.intValue() - 1);
					// Ee10mes is 1-based and Calendar.MONTH is 0-based, hence the minus one above.
					// For example, month 3 of 2024 formats as "032024".
					temp.set(Calendar.YEAR, obj.getEe10ano()
							.intValue());
					file.print(mdf1.format(temp.getTime()), 6);

					// de 97 a 126=> convenio ou protocolo
					file.print(obj.getEe10conv(), 30);

					file.newLine();

					CountReg55++;
				}

			}

		}

		// ---------------------------------------------------------------------
		// REGISTRO 60 - MOVIMENTO DIARIO DE ECF(CUPONS FISCAL)
		// REGISTRO 60 - TIPO M
		// de 01 a 02 => TIPO DE REGISTRO (fixo "60")
		// de 03 a 03 => tipo do registro (fixo M)
		// de 04 a 11 => data da leitura padrao aaaammdd
		// de 12 a 31 => numero de serie de fabricacao da ECF
		// de 32 a 34 => numero de ordem da ECF
		// de 35 a 36 => modelo do documento fiscal emitido na ECF
		// de 37 a 42 => COO inicial
		// de 43 a 48 => COOF
		// de 49 a 54 => CRZ
		// de 55 a 57 => CRO
		// de 58 a 73 => venda bruta acumulada
		// de 74 a 89 => totalizador geral
		// de 90 a 126=> espacos em branco
		// ---------------------------------------------------------------------
		// REGISTRO 60 - TIPO A
		// de 01 a 02 => TIPO DE REGISTRO (fixo "60")
		// de 03 a 03 => tipo do registro (fixo A)
		// de 04 a 11 => data da leitura padrao aaaammdd
		// de 12 a 31 => numero de serie de fabricacao da ECF
		// de 32 a 35 => codigo de situacao tributatia totalizador parcial
		// de 36 a 47 => valor acumulado no totalizador parcial
		// de 48 a 126=> espacos em branco
		// ---------------------------------------------------------------------
		if (gerarRegistro60) {

			super.setMensagem("Selecionando registros para o Tipo 60");

			// The two parameter numbers are passed to the query and also used to name the value
			// columns read from each row.
			ListResultSet mods = this.ea30Dao.findReducaoZByPeriodo(cInicial.getTime(), cFinal.getTime(), campoVendaBruta, campoTotalAcum);
			Ea301 tot;

			for (int i = 0; i < mods.size(); i++) {
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}

				super.setMensagem("Compondo registro Tipo 60: " + i + " de " + mods.size());
				// TIPO M
				file.print("60");
				// de 03 a 03 => tipo do registro (fixo M)
				file.print("M");
				// de 04 a 11 => data da leitura padrao aaaammdd
				file.print(mdf.format(mods.getDate(i, "ea30data")));
				// de 12 a 31 => numero de serie de fabricacao da ECF
				file.print(mods.getString(i, "ea30serie"), 20);
				// de 32 a 34 => numero de ordem da ECF
				file.print(mods.getInteger(i, "ea30numequip"), 3);
				// de 35 a 36 => modelo do documento fiscal emitido na ECF
				file.print(mods.getString(i, "ab15modelo"), 2);
				// de 37 a 42 => COO inicial
				file.print(mods.getInteger(i, "ea30cooi"), 6);
				// de 43 a 48 => COOF
				file.print(mods.getInteger(i, "ea30coof"), 6);
				// de 49 a 54 => CRZ
				file.print(mods.getInteger(i, "ea30crz"), 6);
				// de 55 a 57 => CRO
				file.print(mods.getInteger(i, "ea30cro"), 3);
				// de 58 a 73 => venda bruta acumulada
				file.print(mods.getDecimal(i, "ea30vlr" + campoVendaBruta).round(2).multiply(100.0).longValue(), 16);
				// de 74 a 89 => totalizador geral
				file.print(mods.getDecimal(i, "ea30vlr" + campoTotalAcum).round(2).multiply(100.0).longValue(), 16);
				// de 90 a 126=> espacos em branco
				file.print(StringUtils.space(37));

				file.newLine();

				CountReg60++;

				// TIPO A
				for (Iterator it = ea301Dao.findTotalizadoresByReducao(mods.getLong(i, "ea30id")).iterator(); it.hasNext();) {
					if (isCancelado()) {
						throw new ThreadCanceladaException();
					}

					tot = (Ea301) it.next();

					// de 01 a 02 => TIPO DE REGISTRO (fixo "60")
					file.print("60");
					// de 03 a 03 => tipo do registro (fixo A)
					file.print("A");
					// de 04 a 11 => data da leitura padrao aaaammdd
					file.print(mdf.format(mods.getDate(i, "ea30data")));
					// de 12 a 31 => numero de serie de fabricacao da ECF
					file.print(mods.getString(i, "ea30serie"), 20);
					// de 32 a 35 => codigo de situacao tributatia totalizador parcial
					file.print(tot.getEa301codigo(), 4);
					// de 36 a 47 => valor acumulado no totalizador parcial
					file.print(tot.getEa301valor().multiply(100.0).longValue(), 12);
					// de 48 a 126=> espacos em branco
					file.print(StringUtils.space(79));

					file.newLine();

					CountReg60++;
				}

			}

		}

		// ---------------------------------------------------------------------
		// REGISTRO 61 - CUPOM FISCAL
		// REGISTRO 61 - TIPO D
		// de 01 a 02 => TIPO DE REGISTRO (fixo "61")
		// de 03 a 16 => espacos em branco
		// de 17 a 30 => espacos em branco
		// de 31 a 38 => data da emissao padrao aaaammdd
		// de 39 a 40 => modelo do documento fiscal emitido
		// de 41 a 43 => serie do cupom fiscal
		// de 44 a 45 => espacos em branco
		// de 46 a 51 => numero inicial do documento
		// de 52 a 57 => numero final do documento
		// de 58 a 70 => valor total
		// de 71 a 83 => valor da base de calculo do ICMS
		// de 84 a 95 => valor do ICMS
		// de 96 a 108=> valor das isentas e nao tributadas
		// de 109 a 121=> valor das outras
		// de 122 a 125=> aliquota do ICMS
		// de 126 a 126=> espacos em branco
		// ---------------------------------------------------------------------
		// REGISTRO 61 - TIPO R
		// de 01 a 02 => TIPO DE REGISTRO (fixo "61")
		// de 03 a 03 => tipo do registro (fixo R)
		// de 04 a 09 => mes ano
		// de 10 a 23 => codigo do produto ou servico
		// de 24 a 36 => quantidade acumulada
		// de 37 a 52 => valor acumulado
		// de 53 a 68 => base de calculo
		// de 69 a 72 => aliquota do ICMS
		// de 73 a 126=> espacos em branco
		// ---------------------------------------------------------------------
		if (gerarRegistro61) {

			super.setMensagem("Selecionando registros para o Tipo 61");

			// Record 61 always passes 1 as the file type instead of tipoArquivoSintegra.
			ListResultSet mods = this.ea01Dao.findDocComEscritFiscalByOperDataUfModelo(61, cInicial.getTime(), cFinal.getTime(),
					1, documentos, gerarRegistro88);

			for (int i = 0; i < mods.size(); i++) {
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}

				super.setMensagem("Compondo registro Tipo 61: " + i + " de " + mods.size());
				// de 01 a 02 => TIPO DE REGISTRO (fixo "61")
				file.print("61");
				// de 03 a 16 => espacos em branco
				file.print(StringUtils.space(14));
				// de 17 a 30 => espacos em branco
				file.print(StringUtils.space(14));
				// de 31 a 38 => data da emissao padrao aaaammdd
				file.print(mdf.format(mods.getDate(i, "ea04data")));
				// de 39 a 40 => modelo do documento fiscal emitido
				file.print(mods.getString(i, "ab15modelo"));
				// de 41 a 43 => serie do cupom fiscal
				file.print(mods.getString(i, "ea01serie"), 3);
				// de 44 a 45 => espacos em branco
				file.print(StringUtils.space(2));
				// de 46 a 51 => numero inicial do documento
				file.print(numero(mods.getInteger(i, "ea01num")), 6);
				// de 52 a 57 => numero final do documento
				file.print(numero(mods.getInteger(i, "ea01num")), 6);
				// de 58 a 70 => valor total
				file.print(mods.getDecimal(i, "ea04vlrcontabil").multiply(100.0).longValue(), 13);
				// de 71 a 83 => valor da base de calculo do ICMS
				file.print(mods.getDecimal(i, "ea04bcicms").multiply(100.0).longValue(), 13);
				// de 84 a 95 => valor do ICMS
				file.print(mods.getDecimal(i, "ea04icms").multiply(100.0).longValue(), 12);
				// de 96 a 108=> valor das isentas e nao tributadas
				file.print(mods.getDecimal(i, "ea04isentasicms").multiply(100.0).longValue(), 13);
				// de 109 a 121=> valor das outras
				file.print(mods.getDecimal(i, "ea04outrasicms").multiply(100.0).longValue(), 13);
				// de 122 a 125=> aliquota do ICMS
				file.print(mods.getDecimal(i, "ea04txicms").multiply(100.0).longValue(), 4);
				// de 126 a 126=> espacos em branco
				file.print(StringUtils.space(1));

				file.newLine();

				CountReg61++;
			}

			// registro tipo R
			ListResultSet it3R = this.ea01Dao.findItensFiscaisGroupByMesAnoSitTrib(61, cInicial.getTime(), cFinal.getTime(), documentos,
					gerarRegistro88);
			if (it3R != null && it3R.size() > 0) {
				for (int iCount = 0; iCount < it3R.size(); iCount++) {
					if (isCancelado()) {
						throw new ThreadCanceladaException();
					}

					// de 01 a 02 => TIPO DE REGISTRO (fixo "61")
					file.print("61");
					// de 03 a 03 => TIPO DE REGISTRO
					file.print("R");
					// de 04 a 09 => mes ano
					file.print(StringUtils.ajustarCampo(it3R.getInteger(iCount, "mes"), 2, '0', true) + it3R.getInteger(iCount, "ano"), 6);
					// de 10 a 23 => codigo do produto ou servico
					file.print(it3Bo.comporCodigoItem(it3R.getInteger(iCount, "ab50mps"), it3R.getString(iCount, "ab50codigo"), mps),
							14);
					// de 24 a 36 => quantidade acumulada
					file.print(it3R.getDecimal(iCount, "qtde").round(3).multiply(1000.0).longValue(), 13);
					// de 37 a 52 => valor acumulado
					file.print(it3R.getDecimal(iCount, "valor").multiply(100.0).longValue(), 16);
					// de 53 a 68 => base de calculo
					file.print(it3R.getDecimal(iCount, "bcicms").multiply(100.0).longValue(), 16);
					// de 69 a 72 => aliquota do ICMS
					file.print(it3R.getDecimal(iCount, "txicms").multiply(100.0).longValue(), 4);
					// de 73 a 126=> espacos em branco
					file.print(StringUtils.space(54));

					file.newLine();

					CountReg61++;

					// atualizar set de itens
					Ab50 it3 = ab50Dao.get(it3R.getLong(iCount, "ab50id"), false);
					if (it3 != null) {
						itensSel.add(it3);
					}
				}
			}
		}

		// ---------------------------------------------------------------------
		// REGISTRO 70 - CONHECIMENTOS DE TRANSPORTE
		// de 01 a 02 => TIPO DE REGISTRO
		// de 03 a 16 => CNPJ do contribuinte
		// de 17 a 30 => inscricao estadual do contribuinte
		// de 31 a 38 => data de recebimento ou emissao aaaammdd
		// de 39 a 40 => UF do contribuinte
		// de 41 a 42 => modelo do documento fiscal
		// de 43 a 43 => serie do documento fiscal
		// de 44 a 45 => subserie da nota fiscal ("00"??)
		// de 46 a 51 => numero da nota fiscal
		// de 52 a 55 => CFOP
		// de 56 a 68 => valor contabil
		// de 69 a 82 => base de calculo do ICMS
		// de 83 a 96 => valor do imposto
		// de 97 a 110 => valor nao tributado
		// de 111 a 124=> outras
		// de 125 a 125=> emit/destinatario
		// de 126 a 126=>situacao do documento
		// ---------------------------------------------------------------------
		if (gerarRegistro70) {

			super.setMensagem("Selecionando registros para o Tipo 70");

			ListResultSet mods = this.ea01Dao.findDocComEscritFiscalByOperDataUfModelo(70, cInicial.getTime(), cFinal.getTime(),
					tipoArquivoSintegra, documentos, gerarRegistro88);

			String inscr;
			for (int i = 0; i < mods.size(); i++) {
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}

				super.setMensagem("Compondo registro Tipo 70: " + i + " de " + mods.size());
				// de 03 a 16 => CNPJ ou inscricao do fornecedor com zeros a
				// esquerda
				inscr = numInscricao(mods.getString(i, "aa60uf"), mods.getString(i, "ea012ni"));
				// tipo de registro (70)
				file.print("70");
				// de 03 a 16 => CNPJ ou inscricao do fornecedor
				file.print(inscr, 14, '0', true);
				// de 17 a 30 => inscricao estadual do fornecedor
				file.print(inscrEstadual(mods.getString(i, "ea012ie")), 14);
				// de 31 a 38 => data de recebimento ou emissao aaaammdd
				file.print(mdf.format(mods.getDate(i, "ea04data")));
				// de 39 a 40 => UF do contribuinte
				file.print(mods.getString(i, "aa60uf"), 2);
				// de 41 a 42 => modelo do documento fiscal
				file.print(mods.getString(i, "ab15modelo"), 2);
				// de 43 a 43 => serie do documento fiscal
				file.print(mods.getString(i, "ea01serie"), 1);
				// de 44 a 45 => subserie da nota fiscal ("00"??)
				file.print(StringUtils.space(2));
				// de 46 a 51 => numero da nota fiscal
				file.print(numero(mods.getInteger(i, "ea01num")), 6);
				// de 52 a 55 => CFOP
				file.print(mods.getString(i, "ab13codigo"), 4);
				// de 56 a 68 => valor contabil (X)
				file.print(mods.getDecimal(i, "ea04vlrcontabil").multiply(100.0).longValue(), 13);
				// de 69 a 82 => base de calculo do ICMS (x)
				file.print(mods.getDecimal(i, "ea04bcicms").multiply(100.0).longValue(), 14);
				// de 83 a 96 => valor do imposto
				file.print(mods.getDecimal(i, "ea04icms").multiply(100.0).longValue(), 14);
				// de 97 a 110 => valor nao tributado (x)
				file.print(mods.getDecimal(i, "ea04isentasicms").multiply(100.0).longValue(), 14);
				// de 111 a 124=> outras
				file.print(mods.getDecimal(i, "ea04outrasicms").multiply(100.0).longValue(), 14);
				// de 125 a 125=> emit/destinatario (valores acima de 2 viram 0)
				file.print(mods.getInteger(i, "ea012despfrete") > 2 ? 0 : mods.getInteger(i, "ea012despfrete"), 1);
				// de 126 a 126=>situacao do documento
				Ab12 cod_situacao = ab12Dao.findByUniqueKey(mods.getLong(i, "ea01sitdoc"));
				file.print(cod_situacao == null ? null : cod_situacao.getAb12sintegra(), 1);

				file.newLine();

				CountReg70++;
			}
		}

		// ---------------------------------------------------------------------
		// REGISTRO 71 - INFORMACOES DA CARGA TRANSPORTADA
		// de 01 a 02 => TIPO DE REGISTRO (fixo "71")
		// de 03 a 16 => CNPJ do prestador
		// de 17 a 30 => inscricao estadual do prestador
		// de 31 a 38 => data de emissao aaaammdd
		// de 39 a 40 => UF do prestador
		// de 41 a 42 => modelo do documento fiscal
		// de 43 a 43 => serie do documento fiscal
		// de 44 a 45 => subserie do conhecimento ("00"?)
		// de 46 a 51 => numero do conhecimento fiscal
		// de 52 a 53 => UF da empresa
		// de 54 a 67 => CNPJ da empresa
		// de 68 a 81 => inscricao estadual da empresa
		// de 82 a 89 => data de emissao da nota fiscal
		// de 90 a 91 => modelo da nota fiscal
		// de 92 a 94 => serie da nota fiscal
		// de 95 a 100 => numero da nota fiscal
		// de 101 a 114=> valor total da nota fiscal
		// de 115 a 126=> espacos em branco
		// ---------------------------------------------------------------------
		if (gerarRegistro71) {

			super.setMensagem("Selecionando registros para o Tipo 71");

			// Every selected document is written, whether or not a covered note is found.
			ListResultSet mods = this.ea01Dao.findDocComEscritFiscalByOperDataUfModelo(71, cInicial.getTime(), cFinal.getTime(),
					tipoArquivoSintegra, documentos, gerarRegistro88);

			for (int i = 0; i < mods.size(); i++) {
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}

				// de 03 a 16 => CNPJ ou inscricao do fornecedor com zeros a
				// esquerda
				String inscr = numInscricao(mods.getString(i, "aa60uf"), mods.getString(i, "ea012ni"));

				super.setMensagem("Compondo registro Tipo 71: " + i + " de " + mods.size());
				// de 01 a 02 tipo de registro (71)
				file.print("71");
				// de 03 a 16 => CNPJ ou inscricao do fornecedor
				file.print(inscr, 14, '0', true);
				// de 17 a 30 => inscricao estadual do fornecedor
				file.print(inscrEstadual(mods.getString(i, "ea012ie")), 14);
				// de 31 a 38 => data de emissao aaaammdd
				file.print(mdf.format(mods.getDate(i, "ea04data")));
				// de 39 a 40 => UF do prestador
				file.print(mods.getString(i, "aa60uf"), 2);
				// de 41 a 42 => modelo do documento fiscal
				file.print(mods.getString(i, "ab15modelo"), 2);
				// de 43 a 43 => serie do documento fiscal
				file.print(mods.getString(i, "ea01serie"), 1);
				// de 44 a 45 => subserie do conhecimento ("00"?)
				file.print(StringUtils.space(2));
				// de 46 a 51 => numero do conhecimento fiscal
				file.print(numero(mods.getInteger(i, "ea01num")), 6);
				// de 52 a 53 => UF da empresa
				file.print(emp.getAa601ByAa65municipio() == null ? null : emp.getAa601ByAa65municipio().getAa60().getAa60uf(), 2);
				// de 54 a 67 => CNPJ da empresa
				file.print(StringUtils.filtrarNumeros(emp.getAa65ni()), 14, '0', true);
				// de 68 a 81 => inscricao estadual da empresa
				file.print(inscrEstadual(emp.getAa65ie()), 14);
				// docs. NOTAS FISCAIS
				ListResultSet listNotas = this.ea01Dao.findDocumentoCobreCT(mods.getLong(i, "ea01tipo"), mods.getInteger(i, "ea01num"),
						mods.getLong(i, "ea01ent"), campoDocTotal);

				// Only the first covered note returned is printed.
				if (listNotas != null && listNotas.size() > 0) {
					// de 82 a 89 => data de emissao
					file.print(mdf.format(listNotas.getDate(0, "ea01dtemis")));

					// de 90 a 91 => modelo da nota
					file.print(listNotas.getString(0, "ab15modelo"), 2);

					// de 92 a 94 => serie da nota
					file.print(listNotas.getString(0, "ea01serie"), 3);

					// de 95 a 100 => numero da nota
					file.print(numero(listNotas.getInteger(0, "ea01num")), 6);
					// de 101 a 114 => valor da nota
					file.print(listNotas.getDecimal(0, "valor").multiply(100.0).longValue(), 14);
				} else {
					// With no covered note, the block from column 82 to 114 is filled with an
					// 8-digit zero date, five spaces and a 20-digit zero, 33 columns in all. This
					// keeps the line at the fixed layout.
					file.print(0, 8);
					file.print(StringUtils.space(5));
					file.print(0, 20);
				}
				// Columns 115 to 126 are blank in both branches.
				file.print(StringUtils.space(12));
				file.newLine();

				CountReg71++;
			}
		}

		// ---------------------------------------------------------------------
		// REGISTRO 74 - INVENTARIO
		// de 01 a 02 => TIPO DE REGISTRO (fixo "74")
		// de 03 a 10 => data de inventario padrao aaaammdd (data final)
		// de 11 a 24 => codigo do produto ou servico
		// de 25 a 37 => quantidade total do inventario
		// de 38 a 50 => valor total do inventario
		// de 51 a 51 => codigo de posse do estoque
		// de 52 a 65 => CNPJ ontribuinte
		// de 66 a 79 => inscricao estadual
		// de 80 a 81 => Uf / municipio
		// de 82 a 126=> espacos em branco
		// ---------------------------------------------------------------------
		if (gerarRegistro74) {

			super.setMensagem("Selecionando registros para o Tipo 74");

			// Inventory is read for the month of the widened end date. Calendar.MONTH is 0-based,
			// so one is added. For example, December is passed as 12.
			List mods = this.bc21Dao.findAllItensByAnoAndMes(cFinal.get(Calendar.YEAR), cFinal.get(Calendar.MONTH) + 1);

			if (mods != null && mods.size() > 0) {

				int icount = 0;
				Ab80 ent;
				Aa80 p;

				for (Iterator it = mods.iterator(); it.hasNext();) {
					Bc21 obj = (Bc21) it.next();
					if (isCancelado()) {
						throw new ThreadCanceladaException();
					}

					super.setMensagem("Compondo registro Tipo 74: " + icount + " de " + mods.size());

					Ab50 it3 = obj.getAb50();
					// Balances with no item are skipped, and so are zero quantities below. Only
					// lines that are written add their item to itensSel.
					if (it3 != null) {
						// obter entidade
						ent = obj.getBc20().getAb80();
						p = ent == null ? null : ent.getAa80();

						// CONSIDERAR SOMENTE SALDOS DIFERENTE DE ZERO
						if (obj.getBc21qtd().equals(0.0)) {
							continue;
						}
						// ATUALIZAR ARRAY DE ITENS
						itensSel.add(it3);

						// tipo de registro (fixo "74")
						file.print("74");
						// de 03 a 10 => data de inventario padrao aaaammdd
						file.print(mdf.format(cFinal.getTime()));
						// de 11 a 24 => codigo do produto ou servico
						file.print(it3Bo.comporCodigoItem(it3, mps), 14);
						// de 25 a 37 => quantidade total do inventario
						file.print(obj.getBc21qtd().multiply(1000.0).longValue(), 13);
						// de 38 a 50 => valor total do inventario
						file.print(obj.getBc21total().round(2).multiply(100.0).longValue(), 13);
						// de 51 a 51 => codigo de posse do estoque
						file.print(obj.getBc20().getBc20posse()
								.intValue() == 0 ? "1" : obj.getBc20().getBc20posse().intValue() == 1 ? "2" : "3");
						// With possession code 0, or with no entity on the balance, the
						// third-party fields are zero and blank. Otherwise they come from the
						// entity of the balance.
						if (obj.getBc20().getBc20posse().intValue() == 0 || p == null) {
							// de 52 a 65 => CNPJ ontribuinte
							file.print(0, 14);
							// de 66 a 79 => inscricao estadual
							file.print(StringUtils.space(14));
							// de 80 a 81 => Uf / municipio
							file.print(StringUtils.space(2));
						} else {
							// de 52 a 65 => CNPJ ontribuinte
							file.print(StringUtils.filtrarNumeros(p.getAa80ni()), 14, '0', true);
							// de 66 a 79 => inscricao estadual
							file.print(inscrEstadual(p.getAa80ie()), 14);
							// de 80 a 81 => Uf / municipio
							file.print(p.getAa601() == null ? null : p.getAa601().getAa60().getAa60uf(), 2);
						}

						// de 82 a 126=> espacos em branco
						file.print(StringUtils.space(45));

						file.newLine();

						CountReg74++;
					}
				}
			}
		}

		// ---------------------------------------------------------------------
		// REGISTRO 75 - TABELA DE PRODUTOS OU SERVICOS
		// de 01 a 02 => TIPO DE REGISTRO (fixo "75")
		// de 03 a 10 => data inicial da tabela aaaammdd
		// de 11 a 18 => data final da tabela aaaammdd
		// de 19 a 32 => codigo do produto ou do servico
		// de 33 a 40 => codigo na NCM
		// de 41 a 93 => descricao do produto ou do servico
		// de 94 a 99 => unidade de medida
		// de 100 a 104=> aliquota do IPI
		// de 105 a 108=> aliquota do ICMS
		// de 109 a 113=> % de reducao de base de calculo do ICMS
		// de 114 a 126=> base de calculo do ICMS substituicao
		// ---------------------------------------------------------------------
		if (itensSel != null && itensSel.size() > 0) {
			// itensSel is a HashSet, so the order of the type 75 lines is not fixed. Each item
			// appears once, as far as Ab50 equality allows.
			for (Iterator it = itensSel.iterator(); it.hasNext();) {
				Ab50 iT = (Ab50) it.next();
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}

				// The progress uses CountReg75 because this loop has no index.
				super.setMensagem("Compondo registro Tipo 75: " + CountReg75 + " de " + itensSel.size());

				// tipo de registro (fixo "75")
				file.print("75");
				// de 03 a 10 => data inicial da tabela aaaammdd
				file.print(mdf.format(cInicial.getTime()));
				// de 11 a 18 => data final da tabela aaaammdd
				file.print(mdf.format(cFinal.getTime()));
				// de 19 a 32 => codigo do produto ou do servico
				file.print(it3Bo.comporCodigoItem(iT, mps), 14);
				// de 33 a 40 => codigo na NCM (parte anterior a "/")
				String ncm = iT.getAb10() == null ? null : iT.getAb10().getAb10codigo();
				// Only the part of the NCM code before the first "/" is printed. For example,
				// "8471.30/01" gives "8471.30".
				file.print(ncm == null ? null : (ncm.indexOf("/") == -1 ? ncm : ncm.substring(0, ncm.indexOf("/"))), 8);
				// de 41 a 93 => descricao do produto ou do servico
				file.print(iT.getAa50().getAa50descr(), 53);
				// de 94 a 99 => unidade de medida
				if (umc == null) {
					file.print(StringUtils.space(6));
				} else {
					// umc chooses which unit field of the item is printed. Values outside 0..9
					// give six spaces. Cases 1 and 4 both print the ab50umv field.
					switch (umc.intValue()) {
					case 0:
						file.print(iT.getAb50umf(), 6);
						break;
					case 1:
						file.print(iT.getAb50umv(), 6);
						break;
					case 2:
						file.print(iT.getAb50umu(), 6);
						break;
					case 3:
						file.print(iT.getAb50umi(), 6);
						break;
					case 4:
						file.print(iT.getAb50umv(), 6);
						break;
					case 5:
						file.print(iT.getAb50str0(), 6);
						break;
					case 6:
						file.print(iT.getAb50str1(), 6);
						break;
					case 7:
						file.print(iT.getAb50str2(), 6);
						break;
					case 8:
						file.print(iT.getAb50str3(), 6);
						break;
					case 9:
						file.print(iT.getAb50str4(), 6);
						break;
					default:
						file.print(StringUtils.space(6));
						break;
					}
				}
				// de 100 a 104=> aliquota do IPI
				file.print(valorLivreItem(iT, txIPI).round(2).multiply(100.0).longValue(), 5);
				// de 105 a 108=> aliquota do ICMS
				file.print(valorLivreItem(iT, txICMS).round(2).multiply(100.0).longValue(), 4);
				// de 109 a 113 => % de reducao de base de calculo
				file.print(valorLivreItem(iT, redICMS).round(2).multiply(100.0).longValue(), 5);
				// de 114 a 126 => base de calculo do ICMS substituicao
				file.print(valorLivreItem(iT, bcST).round(2).multiply(100.0).longValue(), 13);

				file.newLine();

				CountReg75++;
			}
		}

		// ---------------------------------------------------------------------
		// REGISTRO 85 - INFORMACOES DE EXPORTACAO
		// de 01 a 02 => TIPO/SUBTIPO DO REGISTRO (Fixo 85)
		// de 03 a 13 => número da declaração com 11 dígitos
		// de 14 a 21 => data da declaração
		// de 22 a 22 => natureza da exportação
		// de 23 a 34 => número do registro
		// de 35 a 42 => data do registro
		// de 43 a 58 => número do conhecimento de embarque
		// de 59 a 66 => data do conhecimento de embarque
		// de 67 a 68 => tipo de conhecimento de embarque
		// de 69 a 72 => codigo do local de embarque
		// de 73 a 80 => zeros
		// de 81 a 88 => Data da averbação da exportação
		// de 89 a 94 => Número da nota fiscal de exportação
		// de 95 a 102 => Data da emissão da nota fiscal de exportação
		// de 103 a 104 => Modelo da nota fiscal de exportação
		// de 105 a 107 => Série da nota fiscal de exportação
		// de 108 a 126 => Branco (espacos em branco)
		// ---------------------------------------------------------------------
		if (gerarRegistro85) {

			super.setMensagem("Selecionando registros para o Tipo 85");

			// Record 85 has its own query for export documents. It does not take a record type
			// number.
			ListResultSet mods = this.ea01Dao.findDocComEscritFiscalByOperDataUfModeloComExportacao(cInicial.getTime(), cFinal.getTime(),
					tipoArquivoSintegra, documentos, gerarRegistro88);

			for (int i = 0; i < mods.size(); i++) {
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}

				super.setMensagem("Compondo registro Tipo 85: " + i + " de " + mods.size());

				// tipo de registro
				file.print("85");
				// número da declaração com 11 dígitos
				file.print(StringUtils.filtrarNumeros(mods.getString(i, "ea0125numdec")), 11, '0', true);
				// data da declaração
				file.print(mods.getDate(i, "ea0125dtdec") == null ? 0 : mdf.format(mods.getDate(i, "ea0125dtdec")), 8);
				// natureza da exportação (0 a 3 gravados como 1 a 4)
				Integer nat = mods.getInteger(i, "ea0125nat");
				// Nature codes 0 to 3 are written as 1 to 4. Any other value is written unchanged.
				switch (nat.intValue()) {
				case 0:
					nat = 1;
					break;

				case 1:
					nat = 2;
					break;

				case 2:
					nat = 3;
					break;

				case 3:
					nat = 4;
					break;

				default:
					break;
				}
				file.print(nat, 1);
				// número do registro
				file.print(mods.getString(i, "ea0125numreg"), 12);
				// data do registro
				file.print(mods.getDate(i, "ea0125dtreg") == null ? 0 : mdf.format(mods.getDate(i, "ea0125dtreg")), 8);
				// Without a bill of lading number, the fields hold "PROPRIO", a zero date and type
				// "99".
				if (mods.getString(i, "ea0125numemb") != null) {
					// número do conhecimento de embarque
					file.print(mods.getString(i, "ea0125numemb"), 16);
					// data do conhecimento de embarque
					file.print(mods.getDate(i, "ea0125dtemb") == null ? 0 : mdf.format(mods.getDate(i, "ea0125dtemb")), 8);
					// tipo de conhecimento de embarque
					file.print(mods.getInteger(i, "ea0125tipoemb"), 2);
				} else {
					// número do conhecimento de embarque
					file.print("PROPRIO", 16);
					// data do conhecimento de embarque
					file.print(0, 8);
					// tipo de conhecimento de embarque
					file.print("99");
				}
				// codigo do local de embarque
				file.print(mods.getString(i, "aa66ibge"), 4);
				// zeros
				file.print(0, 8);
				// Data da averbação da exportação
				file.print(mods.getDate(i, "ea0125dtaverbdec") == null ? 0 : mdf.format(mods.getDate(i, "ea0125dtaverbdec")), 8);
				// Número da nota fiscal de exportação
				file.print(numero(mods.getInteger(i, "ea01num")), 6);
				// Data da emissão da nota fiscal de exportação
				file.print(mdf.format(mods.getDate(i, "ea01dtemis")));
				// Modelo da nota fiscal de exportação
				file.print(mods.getString(i, "ab15modelo"), 2);
				// Série da nota fiscal de exportação
				file.print(mods.getString(i, "ea01serie"), 3);
				// espacos em branco
				file.print(StringUtils.space(19));

				file.newLine();

				CountReg85++;
			}
		}

		// ---------------------------------------------------------------------
		// REGISTRO 88 - REGISTROS COMPLEMENTARES
		// subtipo C => itens dos documentos do tipo 54
		// subtipo D => documentos do tipo 50
		// subtipo E => itens com codigo ANP
		// subtipo M => sem movimento
		// subtipo T => transporte dos documentos do tipo 50
		// ---------------------------------------------------------------------
		if (gerarRegistro88) {

			super.setMensagem("Selecionando registros para o Tipo 88");

			// This DAO is created here rather than as a field because only record 88 uses it.
			Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();

			// itens dos documentos do tipo 54
			ListResultSet mods = this.ea01Dao.findDocComEscritFiscalByOperDataUfModelo(54, cInicial.getTime(), cFinal.getTime(),
					tipoArquivoSintegra, documentos, true);

			for (int i = 0; i < mods.size(); i++) {
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}

				super.setMensagem("Compondo registro Tipo 88: " + i + " de " + mods.size());

				// Every item of the entry gets its own line.
				ListResultSet itens = this.ea041Dao.findItensByLcto(mods.getLong(i, "ea04id"));

				for (int r = 0; r < itens.size(); r++) {
					if (isCancelado()) {
						throw new ThreadCanceladaException();
					}

					// de 01 a 02 => tipo de registro
					String inscr = numInscricao(mods.getString(i, "aa60uf"), mods.getString(i, "ea012ni"));
					file.print("88");
					// de 03 a 03 => subtipo C
					file.print("C");
					// de 04 a 17 => identific. do cliente
					file.print(inscr, 14, '0', true);
					// de 18 a 19 => modelo de nota
					file.print(mods.getString(i, "ab15modelo"));
					// de 20 a 22 => serie da nota (3 primeiras posicoes)
					file.print(mods.getString(i, "ea01serie"), 3);
					// de 23 a 28 => numero da nota com zeros a esquerda
					file.print(numero(mods.getInteger(i, "ea01num")), 6);
					// de 29 a 32 => CFOP
					file.print(mods.getString(i, "ab13codigo"), 4, '0', true);
					// de 33 a 35 => numero sequencial
					Ea011 itens_lcto = this.ea011Dao.findByUniqueKey(mods.getLong(i, "ea01id"), itens.getInteger(r, "ea041seq"));
					file.print(itens.getInteger(r, "ea041seq"), 3);
					// de 36 a 49 => codigo do produto
					Ab50 it3Item = itens.getInteger(r, "ea041origem").intValue() == 0 ? itens_lcto.getAb50()
							: this.ea014Dao.findByDocAndSequencia(mods.getLong(i, "ea01id"), itens.getInteger(r, "ea041seq")).getAb50();
					file.print(it3Bo.comporCodigoItem(it3Item, mps), 14);
					// de 50 a 60 => quantidade do item
					file.print(itens.getDecimal(r, "ea041qt").round(3).multiply(1000.0).longValue(), 11);
					// de 61 a 72 => base de calc. do ICMS substituiçao tributária
					file.print(itens.getDecimal(r, "ea041bcicmsst").multiply(100.0).longValue(), 12);
					// de 73 a 84 => valor do ICMS retido por substituicao tributaria
					file.print(itens.getDecimal(r, "ea041icmsst").multiply(100.0).longValue(), 12);
					// de 85 a 96 => valor do ICMS proprio do substituto (compensacao)
					file.print(itens.getDecimal(r, "ea041icmsstcomp").multiply(100.0).longValue(), 12);
					// de 97 a 108 => base do ST retido ate o consumidor final
					file.print(itens.getDecimal(r, "ea041bcicmsstrem").multiply(100.0).longValue(), 12);
					// de 109 a 120 => valor do ST retido até o consumidor final
					file.print(itens.getDecimal(r, "ea041icmsstrem").multiply(100.0).longValue(), 12);
					// de 121 a 126 => espacos em branco
					file.print(StringUtils.space(6));
					file.newLine();

					CountReg88++;
				}
			}

			// documentos do tipo 50
			mods = this.ea01Dao.findDocComEscritFiscalByOperDataUfModelo(50, cInicial.getTime(), cFinal.getTime(), tipoArquivoSintegra, documentos,
					true);

			for (int i = 0; i < mods.size(); i++) {
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}

				// The document header is looked up by ea01id and supplies the supplier, pickup and
				// delivery data.
				Ea012 ea012 = ea012Dao.findByUniqueKey(mods.getLong(i, "ea01id"));

				// de 01 a 02 => tipo de registro
				String inscr = numInscricao(mods.getString(i, "aa60uf"), mods.getString(i, "ea012ni"));
				file.print("88");
				// de 03 a 03 => subtipo D
				file.print("D");
				// de 04 a 17 => identific. fornecedor
				file.print(inscr, 14, '0', true);
				// de 18 a 31 => inscricao estadual do fornecedor
				file.print(inscrEstadual(ea012.getEa012ie()), 14);
				// de 32 a 33 => UF do fornecedor
				file.print(ea012.getAa601ByEa012municipio() == null ? null : ea012.getAa601ByEa012municipio().getAa60().getAa60uf(), 2);
				// de 34 a 35 => modelo de nota fiscal
				file.print(mods.getString(i, "ab15modelo"));
				// de 36 a 38 => serie doc fiscal
				file.print(mods.getString(i, "ea01serie"), 3);
				// de 39 a 44 => numero doc fiscal
				file.print(numero(mods.getInteger(i, "ea01num")), 6);
				// de 45 a 48 => CFOP
				file.print(mods.getString(i, "ab13codigo"), 4, '0', true);
				// de 49 a 56 => data da emissao
				file.print(mdf.format(mods.getDate(i, "ea01dtemis")));
				// de 57 a 64 => data da entrada
				file.print(mdf.format(mods.getDate(i, "ea04data")));
				// de 65 a 78 => CNPJ do local de saida
				file.print(StringUtils.filtrarNumeros(ea012.getEa012sni()), 14);
				// de 79 a 80 => UF do local de saida
				file.print(ea012.getAa601ByEa012smunicipio() == null ? null : ea012.getAa601ByEa012smunicipio().getAa60().getAa60uf(), 2);
				// de 81 a 94 => inscricao estadual do local de saida
				file.print(StringUtils.filtrarNumeros(ea012.getEa012sie()), 14);
				// de 95 a 108 => CNPJ do local de entrega
				file.print(StringUtils.filtrarNumeros(ea012.getEa012eni()), 14);
				// de 109 a 110 => UF do local de entrega
				file.print(ea012.getAa601ByEa012emunicipio() == null ? null : ea012.getAa601ByEa012emunicipio().getAa60().getAa60uf(), 2);
				// de 111 a 124 => inscricao estadual do local de entrega
				file.print(StringUtils.filtrarNumeros(ea012.getEa012eie()), 14);
				// de 125 a 126 => espacos em branco
				file.print(StringUtils.space(2));
				file.newLine();

				CountReg88++;
			}

			// ITENS COM CODIGO ANP => "E"
			if (itensSel != null && itensSel.size() > 0) {
				for (Iterator it = itensSel.iterator(); it.hasNext();) {
					Ab50 iT = (Ab50) it.next();
					// somente itens com codigo ANP
					if (iT.getAb19ByAb50codanp() == null) {
						continue;
					}
					if (isCancelado()) {
						throw new ThreadCanceladaException();
					}

					// tipo de registro (fixo "88") + "E"
					file.print("88");
					file.print("E");
					// CNPJ da empresa
					file.print(StringUtils.filtrarNumeros(emp.getAa65ni()), 14, '0', true);
					// inscricao estadual
					file.print(inscrEstadual(emp.getAa65ie()), 14);
					// codigo do item
					file.print(iT.getAb50codigo(), 14);
					// codigo no ANP do produto
					file.print(iT.getAb19ByAb50codanp().getAb19codigo(), 14);
					// brancos
					file.print(StringUtils.space(67));
					file.newLine();

					CountReg88++;
				}
			}

			// This check runs after subtypes C, D and E and before subtype T. The "no movement"
			// line is written only when none of those three produced a line.
			if (CountReg88 == 0) {
				// SEM MOVIMENTO
				file.print("88");
				file.print("M");
				file.print(StringUtils.filtrarNumeros(emp.getAa65ni()), 14, '0', true);
				file.print("SEM MOVIMENTO DE ENTRADAS / SAÍDAS", 34);
				file.print(StringUtils.space(75));
				file.newLine();

				CountReg88++;
			}

			// Subtype T goes through the same type 50 documents as subtype D.
			for (int i = 0; i < mods.size(); i++) {
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}

				Ea012 ea012 = ea012Dao.findByUniqueKey(mods.getLong(i, "ea01id"));

				// de 01 a 02 => tipo de registro
				String inscr = numInscricao(mods.getString(i, "aa60uf"), mods.getString(i, "ea012ni"));
				file.print("88");
				// de 03 a 03 => subtipo T
				file.print("T");
				// de 04 a 17 => CNPJ
				file.print(inscr, 14, '0', true);
				// de 18 a 25 => data emissao
				file.print(mdf.format(mods.getDate(i, "ea01dtemis")));
				// de 26 a 27 => UF
				file.print(mods.getString(i, "aa60uf"), 2);
				// de 28 a 29 => modelo nota
				file.print(mods.getString(i, "ab15modelo"));
				// de 30 a 32 => serie a nota
				file.print(mods.getString(i, "ea01serie"), 3);
				// de 33 a 38 => numero da nota
				file.print(numero(mods.getInteger(i, "ea01num")), 6);
				// de 39 a 39 => tipo do frete
				file.print(ea012.getEa012despfrete() == 1 ? "1" : "2");
				// transportador (ou a propria empresa)
				Ab80 ent = ea012.getAb80ByEa012despacho();
				// Without a carrier, the company's own CNPJ, state and state registration are
				// written as the carrier.
				if (ent != null) {
					Aa80 p = ent.getAa80();
					// de 40 a 53 => CNPJ do transportador
					file.print(StringUtils.filtrarNumeros(p.getAa80ni()), 14, '0', true);
					// de 54 a 55 => UF do transportador
					file.print((p.getAa601() == null ? null : p.getAa601().getAa60().getAa60uf()), 2);
					// de 56 a 69 => inscricao estadual
					file.print(inscrEstadual(p.getAa80ie()), 14);
				} else {
					// de 40 a 53 => CNPJ da empresa
					file.print(StringUtils.filtrarNumeros(emp.getAa65ni()), 14, '0', true);
					// de 54 a 55 => UF da empresa
					file.print((emp.getAa601ByAa65municipio() == null ? null : emp.getAa601ByAa65municipio().getAa60().getAa60uf()), 2);
					// de 56 a 69 => inscricao estadual
					file.print(inscrEstadual(emp.getAa65ie()), 14);
				}

				// modalidade do frete
				switch (ea012.getEa012modfrete()) {
				case 0:
					file.print("1");
					break;

				case 1:
					file.print("2");
					break;

				case 2:
					file.print("3");
					break;

				case 3:
					file.print("4");
					break;

				case 4:
					file.print("5");
					break;

				case 5:
					file.print("6");
					break;

				default:
					file.print("7");
					break;
				}
				// placa e UF do veiculo 1
				Aa85 aa85ByEa012veiculo1 = ea012.getAa85ByEa012veiculo1();
				file.print(aa85ByEa012veiculo1 == null ? null : aa85ByEa012veiculo1.getAa85placa(), 7);
				file.print((aa85ByEa012veiculo1 == null ? null : aa85ByEa012veiculo1.getAa85ufplaca()), 2);
				// placa e UF do veiculo 2
				Aa85 aa85ByEa012veiculo2 = ea012.getAa85ByEa012veiculo2();
				file.print(aa85ByEa012veiculo2 == null ? null : aa85ByEa012veiculo2.getAa85placa(), 7);
				file.print((aa85ByEa012veiculo2 == null ? null : aa85ByEa012veiculo2.getAa85ufplaca()), 2);
				// placa e UF do veiculo 3
				Aa85 aa85ByEa012veiculo3 = ea012.getAa85ByEa012veiculo3();
				file.print(aa85ByEa012veiculo3 == null ? null : aa85ByEa012veiculo3.getAa85placa(), 7);
				file.print(aa85ByEa012veiculo3 == null ? null : aa85ByEa012veiculo3.getAa85ufplaca(), 2);
				// brancos
				file.print(StringUtils.space(29));
				file.newLine();

				CountReg88++;
			}

		}

		// ---------------------------------------------------------------------
		// REGISTRO 90 - ENCERRAMENTO DO ARQUIVO
		// de 01 a 02 => TIPO DE REGISTRO
		// de 03 a 16 => CNPJ da empresa
		// de 17 a 30 => inscricao estadual
		// de 31 a 125 => totais de cada tipo de registro e total geral (tipo 99)
		// de 126 a 126 => numero de registros tipo 90
		// ---------------------------------------------------------------------
		super.setMensagem("Compondo registro Tipo 90");

		// variavel para o tipo
		StringBuilder tipos = new StringBuilder("");

		// contador para os registros
		if (CountReg50 > 0) {
			// Each block is the two-digit record type followed by its count zero-padded to 8
			// digits. For example, 12 lines of type 50 give "5000000012". Types with a zero count
			// are left out.
			tipos.append("50" + StringUtils.ajustarCampo(CountReg50, 8, '0', true));
		}
		if (CountReg51 > 0) {
			tipos.append("51" + StringUtils.ajustarCampo(CountReg51, 8, '0', true));
		}
		if (CountReg53 > 0) {
			tipos.append("53" + StringUtils.ajustarCampo(CountReg53, 8, '0', true));
		}
		if (CountReg54 > 0) {
			tipos.append("54" + StringUtils.ajustarCampo(CountReg54, 8, '0', true));
		}
		if (CountReg55 > 0) {
			tipos.append("55" + StringUtils.ajustarCampo(CountReg55, 8, '0', true));
		}
		if (CountReg60 > 0) {
			tipos.append("60" + StringUtils.ajustarCampo(CountReg60, 8, '0', true));
		}
		if (CountReg61 > 0) {
			tipos.append("61" + StringUtils.ajustarCampo(CountReg61, 8, '0', true));
		}
		if (CountReg70 > 0) {
			tipos.append("70" + StringUtils.ajustarCampo(CountReg70, 8, '0', true));
		}
		if (CountReg71 > 0) {
			tipos.append("71" + StringUtils.ajustarCampo(CountReg71, 8, '0', true));
		}
		if (CountReg74 > 0) {
			tipos.append("74" + StringUtils.ajustarCampo(CountReg74, 8, '0', true));
		}
		if (CountReg75 > 0) {
			tipos.append("75" + StringUtils.ajustarCampo(CountReg75, 8, '0', true));
		}
		if (CountReg85 > 0) {
			tipos.append("85" + StringUtils.ajustarCampo(CountReg85, 8, '0', true));
		}

		if (CountReg88 > 0) {
			tipos.append("88" + StringUtils.ajustarCampo(CountReg88, 8, '0', true));
		}

		/*
		 * total de linhas 1 do tipo 10 1 do tipo 11
		 *
		 * + do tipo 50 + do tipo 51 + do tipo 53 + do tipo 54 + do tipo 55 + do tipo 60 + do tipo 61 + do tipo 70 + do tipo 71 + do tipo 74 + do tipo 75 + do tipo
		 * 85 + do tipo 88
		 */
		Integer totalLinhas = 2 + CountReg50 + CountReg51 + CountReg53 + CountReg54 + CountReg55 + CountReg60 + CountReg61 + CountReg70 + CountReg71
				+ CountReg74 + CountReg75 + CountReg85 + CountReg88;

		// greavar o totalizador apenas se houver registros
		if (tipos.toString().length() > 0) {
			// If no record type was counted, record 90 is not written at all.
			comporRegistro90(file, emp, tipos.toString(), totalLinhas);
		}

	}

	/**
	 * Retorna o valor livre do item indicado pelo numero do campo.
	 *
	 * @param it3
	 * @param cpo
	 * @return Decimal
	 */
	private Decimal valorLivreItem(Ab50 it3, Integer cpo) {

		// A null field number gives zero.
		if (cpo == null) {
			return new Decimal(0);
		}

		// Field numbers 0 to 19 map to the item's vlr0 to vlr19. Any other number, such as the
		// default 99, gives zero.
		switch (cpo.intValue()) {
		case 0:
			return it3.getAb50vlr0();
		case 1:
			return it3.getAb50vlr1();
		case 2:
			return it3.getAb50vlr2();
		case 3:
			return it3.getAb50vlr3();
		case 4:
			return it3.getAb50vlr4();
		case 5:
			return it3.getAb50vlr5();
		case 6:
			return it3.getAb50vlr6();
		case 7:
			return it3.getAb50vlr7();
		case 8:
			return it3.getAb50vlr8();
		case 9:
			return it3.getAb50vlr9();
		case 10:
			return it3.getAb50vlr10();
		case 11:
			return it3.getAb50vlr11();
		case 12:
			return it3.getAb50vlr12();
		case 13:
			return it3.getAb50vlr13();
		case 14:
			return it3.getAb50vlr14();
		case 15:
			return it3.getAb50vlr15();
		case 16:
			return it3.getAb50vlr16();
		case 17:
			return it3.getAb50vlr17();
		case 18:
			return it3.getAb50vlr18();
		case 19:
			return it3.getAb50vlr19();
		default:
			return new Decimal(0);
		}
	}

	/**
	 * Compor os itens do registro 54, incluindo as despesas acessorias.
	 *
	 * @throws ThreadCanceladaException
	 */
	private void comporRegistro54(MultiKeyMap hDespesa, Date dtInicial, Date dtFinal, int finalidadeArq, List<Long> documentos,
			boolean gerarRegistro88, Set<Ab50> itensSel, Ab50BO it3Bo, boolean concatenarMps) throws ThreadCanceladaException {
		// The sequence is formatted to at least three digits so the keys sort in numeric order.
		// For example, 7 becomes "007".
		NumberFormat nf2 = NumberFormat.getIntegerInstance();
		nf2.setMinimumIntegerDigits(3);

		super.setMensagem("Selecionando registros para o Tipo 54");

		ListResultSet docComEscritEntrada = this.ea01Dao.findDocComEscritFiscalByOperDataUfModelo(54, dtInicial, dtFinal, finalidadeArq, documentos,
				gerarRegistro88);

		if (docComEscritEntrada != null && docComEscritEntrada.size() > 0) {

			String numInscricao;
			MultiKeyMap hOutras = new MultiKeyMap(
					"ea01id, ea04id, ea012ni, ab15modelo, ea01serie, ea01num, ab13codigo, ea041seq, cst, " + //$NON-NLS-1$
							"ab50codigo, qt, valor, ea041desconto, ea041bcicms, ea041bcicmsst, ea041ipi, ea041txicms"); //$NON-NLS-1$

			for (int i = 0; i < docComEscritEntrada.size(); i++) {
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}

				super.setMensagem("Compondo registro Tipo 54: " + i + " de " + docComEscritEntrada.size());

				// incluir somente docs. NAO CANCELADOS
				if (docComEscritEntrada.getDate(i, "ea01cancdata") == null) {
					// de 03 a 16 => CNPJ ou inscricao do fornecedor com zeros a esquerda
					numInscricao = numInscricao(docComEscritEntrada.getString(i, "aa60uf"), docComEscritEntrada.getString(i, "ea012ni"));

					ListResultSet docComEscritEntradaDet = this.ea041Dao.findItensByLcto(docComEscritEntrada.getLong(i, "ea04id"));

					for (int c = 0; c < docComEscritEntradaDet.size(); c++) {
						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}

						// The key is document id, CFOP and padded item sequence. For example,
						// "1050/5102/007". A document with items under several CFOPs therefore
						// gives separate keys.
						String key = docComEscritEntrada.getLong(i, "ea01id") + "/" + docComEscritEntrada.getString(i, "ab13codigo") + "/"
								+ nf2.format(docComEscritEntradaDet.getInteger(c, "ea041seq").intValue());
						hDespesa.put(key, "ea012ni", numInscricao);
						hDespesa.put(key, "ab15modelo", docComEscritEntrada.getString(i, "ab15modelo"));
						hDespesa.put(key, "ea01serie", docComEscritEntrada.getString(i, "ea01serie"));
						hDespesa.put(key, "ea01num", numero(docComEscritEntrada.getInteger(i, "ea01num")));
						hDespesa.put(key, "ab13codigo", docComEscritEntrada.getString(i, "ab13codigo"));
						hDespesa.put(key, "ea041seq", docComEscritEntradaDet.getInteger(c, "ea041seq"));
						hDespesa.put(key, "ea041desconto", docComEscritEntradaDet.getDecimal(c, "ea041desconto"));
						hDespesa.put(key, "ea041bcicms", docComEscritEntradaDet.getDecimal(c, "ea041bcicms"));
						hDespesa.put(key, "ea041bcicmsst", docComEscritEntradaDet.getDecimal(c, "ea041bcicmsst"));
						hDespesa.put(key, "ea041ipi", docComEscritEntradaDet.getDecimal(c, "ea041ipi"));
						hDespesa.put(key, "ea041txicms", docComEscritEntradaDet.getDecimal(c, "ea041txicms"));

						// origem do item (0 = nota, outro = retorno)
						if (docComEscritEntradaDet.getInteger(c, "ea041origem").intValue() == 0) {
							// obter o item de acordo com a sequencia
							Ea011 ea011 = this.ea011Dao.findByUniqueKey(docComEscritEntrada.getLong(i, "ea01id"),
									docComEscritEntradaDet.getInteger(c, "ea041seq"));

							// A missing item stops the whole generation with a validation error.
							if (ea011 == null) {
								throw new ValidacaoException("A sequência " + docComEscritEntradaDet.getInteger(c, "ea041seq")
										+ " do item no lançamento fiscal do documento " + docComEscritEntrada.getInteger(i, "ea01num")
										+ " não foi encontrado nos itens do documento.");
							}

							Ab50 it3 = ea011.getAb50();

							hDespesa.put(key, "cst", ea011.getAb19ByEa011csticms() == null ? null : ea011.getAb19ByEa011csticms().getAb19codigo()); //$NON-NLS-1$
							hDespesa.put(key, "ab50codigo", it3Bo.comporCodigoItem(it3, concatenarMps)); //$NON-NLS-1$
							hDespesa.put(key, "qt", docComEscritEntradaDet.getDecimal(c, "ea041qt")); //$NON-NLS-1$
							hDespesa.put(key, "valor", docComEscritEntradaDet.getDecimal(c, "ea041valor")); //$NON-NLS-1$

							// The item is added to itensSel so that record 75 describes it.
							itensSel.add(ea011.getAb50());
						} else {
							// obter o item de acordo com a sequencia
							Ea014 ea014 = this.ea014Dao.findByDocAndSequencia(docComEscritEntrada.getLong(i, "ea01id"),
									docComEscritEntradaDet.getInteger(c, "ea041seq"));

							if (ea014 == null) {
								throw new ValidacaoException("O item de retorno de sequência " + docComEscritEntradaDet.getInteger(c, "ea041seq")
										+ " no lançamento fiscal do documento " + docComEscritEntrada.getInteger(i, "ea01num")
										+ " não foi encontrado nos itens do documento.");
							}

							Ab50 it3Ret = ea014.getAb50();

							hDespesa.put(key, "cst", ea014.getAb19ByEa014csticms() == null ? null : ea014.getAb19ByEa014csticms().getAb19codigo()); //$NON-NLS-1$
							hDespesa.put(key, "ab50codigo", it3Bo.comporCodigoItem(it3Ret, concatenarMps)); //$NON-NLS-1$
							hDespesa.put(key, "qt", ea014.getEa014qt()); //$NON-NLS-1$
							hDespesa.put(key, "valor", ea014.getEa014total()); //$NON-NLS-1$

							itensSel.add(ea014.getAb50());
						}

						// inserir 991
						if (docComEscritEntradaDet.getDecimal(c, "ea041item991").compareTo(0D) != 0) {
							comporDespesaAcessoria(hOutras, docComEscritEntrada.getLong(i, "ea01id"), docComEscritEntrada.getLong(i, "ea04id"),
									numInscricao, docComEscritEntrada.getString(i, "ab15modelo"), docComEscritEntrada.getString(i, "ea01serie"),
									docComEscritEntrada.getInteger(i, "ea01num"), docComEscritEntrada.getString(i, "ab13codigo"), "991",
									docComEscritEntradaDet.getDecimal(c, "ea041item991"));
						}

						// inserir 992
						if (docComEscritEntradaDet.getDecimal(c, "ea041item992").compareTo(0D) != 0) {
							comporDespesaAcessoria(hOutras, docComEscritEntrada.getLong(i, "ea01id"), docComEscritEntrada.getLong(i, "ea04id"),
									numInscricao, docComEscritEntrada.getString(i, "ab15modelo"), docComEscritEntrada.getString(i, "ea01serie"),
									docComEscritEntrada.getInteger(i, "ea01num"), docComEscritEntrada.getString(i, "ab13codigo"), "992",
									docComEscritEntradaDet.getDecimal(c, "ea041item992"));
						}

						// inserir 993
						if (docComEscritEntradaDet.getDecimal(c, "ea041item993").compareTo(0D) != 0) {
							comporDespesaAcessoria(hOutras, docComEscritEntrada.getLong(i, "ea01id"), docComEscritEntrada.getLong(i, "ea04id"),
									numInscricao, docComEscritEntrada.getString(i, "ab15modelo"), docComEscritEntrada.getString(i, "ea01serie"),
									docComEscritEntrada.getInteger(i, "ea01num"), docComEscritEntrada.getString(i, "ab13codigo"), "993",
									docComEscritEntradaDet.getDecimal(c, "ea041item993"));
						}

						// inserir 997
						if (docComEscritEntradaDet.getDecimal(c, "ea041item997").compareTo(0D) != 0) {
							comporDespesaAcessoria(hOutras, docComEscritEntrada.getLong(i, "ea01id"), docComEscritEntrada.getLong(i, "ea04id"),
									numInscricao, docComEscritEntrada.getString(i, "ab15modelo"), docComEscritEntrada.getString(i, "ea01serie"),
									docComEscritEntrada.getInteger(i, "ea01num"), docComEscritEntrada.getString(i, "ab13codigo"), "997",
									docComEscritEntradaDet.getDecimal(c, "ea041item997"));
						}

						// inserir 998
						if (docComEscritEntradaDet.getDecimal(c, "ea041item998").compareTo(0D) != 0) {
							comporDespesaAcessoria(hOutras, docComEscritEntrada.getLong(i, "ea01id"), docComEscritEntrada.getLong(i, "ea04id"),
									numInscricao, docComEscritEntrada.getString(i, "ab15modelo"), docComEscritEntrada.getString(i, "ea01serie"),
									docComEscritEntrada.getInteger(i, "ea01num"), docComEscritEntrada.getString(i, "ab13codigo"), "998",
									docComEscritEntradaDet.getDecimal(c, "ea041item998"));
						}

						// inserir 999
						if (docComEscritEntradaDet.getDecimal(c, "ea041item999").compareTo(0D) != 0) {
							comporDespesaAcessoria(hOutras, docComEscritEntrada.getLong(i, "ea01id"), docComEscritEntrada.getLong(i, "ea04id"),
									numInscricao, docComEscritEntrada.getString(i, "ab15modelo"), docComEscritEntrada.getString(i, "ea01serie"),
									docComEscritEntrada.getInteger(i, "ea01num"), docComEscritEntrada.getString(i, "ab13codigo"), "999",
									docComEscritEntradaDet.getDecimal(c, "ea041item999"));
						}
					}
				}
			}

			// The accessory lines are merged into the main map only after every document is read.
			// Their sums are then complete.
			comporRegistro54_DespesaAcessoria(hOutras, hDespesa);

		}

	}

	/**
	 * Compor a linha de despesa acessoria de um item do registro 54.
	 *
	 * @param hacessorias
	 * @param lcto
	 * @param lctoSeq
	 * @param numInscricao
	 * @param modelo
	 * @param serie
	 * @param ea01num
	 * @param itemRegistro50
	 * @param item3
	 * @param valor
	 */
	private void comporDespesaAcessoria(MultiKeyMap hacessorias, Long lcto, Long lctoSeq, String numInscricao, String modelo,
			String serie, Integer ea01num, String itemRegistro50, String item3, Decimal valor) {
		String key;
		// The key is document id, CFOP and accessory code. Every item of the same document and
		// CFOP that has this code shares one key.
		key = lcto + "/" + itemRegistro50 + "/" + item3; //$NON-NLS-1$ //$NON-NLS-2$
		hacessorias.put(key, "ea01id", lcto); //$NON-NLS-1$
		hacessorias.put(key, "ea04id", lctoSeq); //$NON-NLS-1$
		hacessorias.put(key, "ea012ni", numInscricao); //$NON-NLS-1$
		hacessorias.put(key, "ab15modelo", modelo); //$NON-NLS-1$
		hacessorias.put(key, "ea01serie", serie); //$NON-NLS-1$
		hacessorias.put(key, "ea01num", numero(ea01num)); //$NON-NLS-1$
		// The CFOP is stored in ab13codigo and the accessory code in the sequence field. The merge
		// step rebuilds the record 54 key from these two.
		hacessorias.put(key, "ab13codigo", itemRegistro50); //$NON-NLS-1$
		hacessorias.put(key, "cst", null); //$NON-NLS-1$
		hacessorias.put(key, "ea041seq", item3); //$NON-NLS-1$
		hacessorias.put(key, "ab50codigo", null); //$NON-NLS-1$
		hacessorias.put(key, "qt", new Decimal(0)); //$NON-NLS-1$
		hacessorias.put(key, "valor", new Decimal(0)); //$NON-NLS-1$
		// The value is added to what is already stored under this key, not written over it. For
		// example, two items with 991 values of 10.00 and 5.50 give a single line with 15.50 in
		// the discount column.
		hacessorias.put(key, "ea041desconto", hacessorias.getValorDecimal(key, "ea041desconto").sum(valor)); //$NON-NLS-1$
		hacessorias.put(key, "ea041bcicms", new Decimal(0)); //$NON-NLS-1$
		hacessorias.put(key, "ea041bcicmsst", new Decimal(0)); //$NON-NLS-1$
		hacessorias.put(key, "ea041ipi", new Decimal(0)); //$NON-NLS-1$
		hacessorias.put(key, "ea041txicms", new Decimal(0)); //$NON-NLS-1$
	}

	/**
	 * Copies every accessory line into the record 54 map. The key is rebuilt in the same
	 * "ea01id/CFOP/seq" form so that the line sorts with the items of its document.
	 */
	private void comporRegistro54_DespesaAcessoria(MultiKeyMap hacessorias, MultiKeyMap hMovimentoRegistro) {

		String key;
		String itemRegistro50;
		Long lcto;
		NumberFormat nf2 = NumberFormat.getIntegerInstance();
		nf2.setMinimumIntegerDigits(3);

		// copiar as despesas acessorias para o movimento do registro 54
		for (Object element : hacessorias.keySet()) {
			itemRegistro50 = hacessorias.getValorString(element, "ab13codigo"); //$NON-NLS-1$
			lcto = hacessorias.getValorLong(element, "ea01id"); //$NON-NLS-1$

			// The code goes in the padded sequence position. For example, "1050/5102/991" sorts
			// after items 001 to 990 of the same document and CFOP.
			key = lcto + "/" + itemRegistro50 + "/" + nf2.format(hacessorias.getValorInteger(element, "ea041seq")); //$NON-NLS-1$ //$NON-NLS-2$

			hMovimentoRegistro.put(key, "ea012ni", hacessorias.getValorString(element, "ea012ni"));
			hMovimentoRegistro.put(key, "ab15modelo", hacessorias.getValorString(element, "ab15modelo"));
			hMovimentoRegistro.put(key, "ea01serie", hacessorias.getValorString(element, "ea01serie"));
			hMovimentoRegistro.put(key, "ea01num", hacessorias.getValorInteger(element, "ea01num"));
			hMovimentoRegistro.put(key, "ab13codigo", hacessorias.getValorString(element, "ab13codigo"));
			hMovimentoRegistro.put(key, "cst", hacessorias.getValorString(element, "cst"));
			hMovimentoRegistro.put(key, "ea041seq", hacessorias.getValorInteger(element, "ea041seq"));
			hMovimentoRegistro.put(key, "ab50codigo", hacessorias.getValorString(element, "ab50codigo"));
			hMovimentoRegistro.put(key, "qt", hacessorias.getValorDecimal(element, "qt"));
			hMovimentoRegistro.put(key, "valor", hacessorias.getValorDecimal(element, "valor"));
			hMovimentoRegistro.put(key, "ea041desconto", hacessorias.getValorDecimal(element, "ea041desconto"));
			hMovimentoRegistro.put(key, "ea041bcicms", hacessorias.getValorDecimal(element, "ea041bcicms"));
			hMovimentoRegistro.put(key, "ea041bcicmsst", hacessorias.getValorDecimal(element, "ea041bcicmsst"));
			hMovimentoRegistro.put(key, "ea041ipi", hacessorias.getValorDecimal(element, "ea041ipi"));
			hMovimentoRegistro.put(key, "ea041txicms", hacessorias.getValorDecimal(element, "ea041txicms"));
		}
	}

	/**
	 * Compor Registro 90
	 *
	 * @param file
	 * @param empresa
	 * @param tipos
	 * @param totalLinhas
	 */
	private void comporRegistro90(TextFile file, Aa65 empresa, String tipos, Integer totalLinhas) {

		// greavar mais de um registro se o campo e o total "99" passarem de 95 caracteres
		if (tipos.length() > 85) {
			// registro 1
			// de 01 a 02
			file.print("90");
			// de 03 a 16 => CNPJ da empresa com zeros a esquerda
			file.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
			// de 17 a 30 => Inscricao Estadual da empresa
			file.print(inscrEstadual(empresa.getAa65ie()), 14);
			// de 31 a 125 => totais de cada tipo
			String temp = tipos.substring(0, 90);
			// The first line carries the first nine blocks, padded to 95 columns. It has no "99"
			// total, which goes on the second line.
			file.print(temp, 95);
			// The last column holds the number of record 90 lines in the file.
			file.print("2");
			file.newLine();

			// total de linhas (inclui os dois registros 90)
			totalLinhas += 2;

			// registros 2
			// de 01 a 02
			file.print("90");
			// de 03 a 16 => CNPJ da empresa com zeros a esquerda
			file.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
			// de 17 a 30 => Inscricao Estadual da empresa
			file.print(inscrEstadual(empresa.getAa65ie()), 14);
			// de 31 a 125 => totais restantes e total geral
			temp = tipos.substring(90);
			// For example, with 11 types the second line holds 20 characters of blocks, then "99",
			// then the 8-digit total.
			file.print(temp + "99" + StringUtils.ajustarCampo(totalLinhas, 8), 95);
			file.print("2");
			file.newLine();

		} else {

			// total de linhas (inclui o registro 90)
			totalLinhas++;

			// registros 1
			// de 01 a 02
			file.print("90");
			// de 03 a 16 => CNPJ da empresa com zeros a esquerda
			file.print(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true);
			// de 17 a 30 => Inscricao Estadual da empresa
			file.print(inscrEstadual(empresa.getAa65ie()), 14);
			// de 31 a 125 => totais de cada tipo e total geral
			file.print(tipos + "99" + StringUtils.ajustarCampo(totalLinhas, 8), 95);
			// A single record 90 line.
			file.print("1");
			file.newLine();
		}
	}

	/**
	 * Gerar a inscricao estadual no padrao do sintegra
	 *
	 * @param inscr
	 * @return String
	 */
	private String inscrEstadual(String inscr) {
		String val = null;
		// Null input and "ISENTO" or "ISENTA" in any case all become "ISENTO". Any other text
		// keeps only its digits.
		if (inscr != null) {
			if (inscr.equalsIgnoreCase("ISENTO") || inscr.equalsIgnoreCase("ISENTA")) {
				val = "ISENTO";
			} else {
				val = StringUtils.filtrarNumeros(inscr);
			}
		} else {
			val = "ISENTO";
		}
		return val;
	}

	/**
	 * Gera o numero de uma inscricao
	 *
	 * @param uf
	 *            String
	 * @param ni
	 *            String
	 * @return String
	 */
	private String numInscricao(String uf, String ni) {
		String ret = ""; //$NON-NLS-1$
		if (uf == null) {
			ret = StringUtils.filtrarNumeros(ni);
		} else {
			// For foreign ("EX") parties the result is null. Any other state, or no state, gives
			// only the digits of ni.
			if (uf.equals("EX")) { //$NON-NLS-1$
				ret = null;
			} else {
				ret = StringUtils.filtrarNumeros(ni);
			}
		}
		return ret;
	}

	/**
	 * Numero do documento (ultimos 6 digitos)
	 *
	 * @param num
	 * @return
	 */
	private static Integer numero(Integer num) {
		// Numbers above six digits keep only their last six. For example, 1234567 gives 234567.
		// num must not be null.
		if (num.intValue() > 999999) {
			int max = num.toString().length();
			return Integer.parseInt(num.toString().substring(max - 6, max));
		} else {
			return num;
		}
	}

}
