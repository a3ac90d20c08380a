/*
 * Static fixture builders that save each record through RootDAO.factory or a ProcessoMultitec
 * business object and return the saved entity, so a test chains them: item feeds composicao, which
 * builds its own processo and cost center, and documento turns a composition into a generated
 * production document that subDocumento then batches. Codes get uniqueness from
 * SistemaTeste.unico() through cod, and records belong to the active or the centralizing company
 * read from VariaveisDoSistemaVO. parametrosSubDocumento, dataExclusiva and enderecoDaEmpresa
 * change shared system state; the last two are undone by restaurarDataExclusiva and
 * restaurarEndereco, the latter taking the array enderecoDaEmpresa returned. layoutIDM and textos
 * support checks on filled reports.
 */
package sam.business.spp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;
import java.util.List;
import java.util.stream.Collectors;

import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab73;
import cadastro.Ab76;
import cadastro.Ab761;
import cadastro.Ab7611;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperPrint;
import sam.business.cgs.Ab01BO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.SistemaTeste;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.batch.Ba01;
import sam.vo.batch.Ba011;
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba111;
import sam.vo.cadastro.Aa50;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
import sam.vo.cadastro.Aa65;
import sam.vo.sce.Bc02;

/** Cadastros que os testes do SPP e do SMR gravam como um usuário: itens, composição, tipo de documento. */
public final class SPPTeste {

	/**
	 * Only the last eight digits of SistemaTeste.unico() are kept and no zero padding is added, so
	 * the length varies; unico() returning 1234567890123 gives cod("D") = "D67890123". Two calls
	 * stay distinct only while their unico() values differ modulo 100000000.
	 */
	public static String cod(String prefixo) {
		return prefixo + SistemaTeste.unico() % 100000000;
	}

	/**
	 * The Aa50 row is saved first because the Ab50 references it. mps is stored as given, and
	 * composicao reads it later to pick the component formula. pm must be a string the Decimal
	 * constructor accepts, while the indirect, tax and margin rates are zero.
	 */
	public static Ab50 item(String cod, int mps, String pm) throws Exception {
		Aa50 aa50 = new Aa50();
		String codigo = cod(cod);
		aa50.setAa50na("Item " + codigo);
		aa50.setAa50descr("Item " + codigo);
		RootDAO.factory.getAa50DAO().saveOrUpdate(aa50);
		Ab50 i = new Ab50();
		i.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		i.setAa50(aa50);
		i.setAb50codigo(codigo);
		i.setAb50mps(mps);
		i.setAb50grupo(0);
		i.setAb50itemterc(0);
		i.setAb50rastreavel(0);
		i.setAb50movest(0);
		i.setAb50diasvalid(0);
		i.setAb50calcvalid(0);
		i.setAb50pmatu(new Decimal(pm));
		Decimal zero = new Decimal(0);
		i.setAb50txindireto(zero);
		i.setAb50tximpostos(zero);
		i.setAb50txmargem(zero);
		RootDAO.factory.getAb50DAO().saveOrUpdate(i);
		return i;
	}

	/** composição (fórmula 1) do produto: um processo com um componente por unidade produzida */
	public static Ab76 composicao(Ab50 produto, Ab50 componente, String qt) throws Exception {
		// Delegates with fixa 0, so the component quantity scales with the quantity produced.
		return composicao(produto, componente, qt, 0);
	}

	/** fixa 1: a quantidade do componente não multiplica pela produzida */
	public static Ab76 composicao(Ab50 produto, Ab50 componente, String qt, int fixa) throws Exception {
		// Three levels are saved parent first so each child references a saved parent: the Ab76
		// with formula 1, one Ab761 step with seq 1 and no previous step, and one Ab7611 component
		// with seq 1. Each call builds a new processo, so two compositions of the same product get
		// separate process and cost center rows.
		Ab76 composicao = new Ab76();
		composicao.setAa65(produto.getAa65());
		composicao.setAb50(produto);
		composicao.setAb76formula(1);
		RootDAO.factory.getAb76DAO().saveOrUpdate(composicao);
		Ab761 p = new Ab761();
		p.setAb76(composicao);
		p.setAb73(processo(produto.getAb50codigo()));
		p.setAb761seq(1);
		p.setAb761seqant(0);
		p.setAb761ultproc(1);
		p.setAb761adiantamento(0);
		p.setAb761multiplicador(new Decimal(0));
		p.setAb761incremento(0);
		RootDAO.factory.getAb761DAO().saveOrUpdate(p);
		Ab7611 c = new Ab7611();
		c.setAb761(p);
		c.setAb7611seq(1);
		c.setAb50(componente);
		c.setAb7611qt(new Decimal(qt));
		c.setAb7611qtfixa(fixa);
		// The component gets formula 1 only when its own mps is nonzero; an item made with
		// item(cod, 0, pm) gets formula 0.
		c.setAb7611formula(componente.getAb50mps() == 0 ? 0 : 1);
		c.setAb7611multiplicador(new Decimal(0));
		c.setAb7611perda(new Decimal(0));
		RootDAO.factory.getAb7611DAO().saveOrUpdate(c);
		return composicao;
	}

	/**
	 * The process code is "P" plus the given code, so product code "I123" yields "PI123".
	 */
	public static Ab73 processo(String cod) throws Exception {
		Ab73 proc = new Ab73();
		proc.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		proc.setAb73codigo("P" + cod);
		proc.setAb73descr("Processo " + cod);
		Ab20 cc = new Ab20();
		cc.setAa65(proc.getAa65());
		// 1000000 plus a remainder below 1000000 always has seven digits starting with 1, so the
		// code is eight characters starting with "91"; unico() = 5000042 gives 42, then 1000042,
		// then "91000042". The cost center is inserted with save, so every call adds a row.
		cc.setAb20codigo("9" + (1000000 + SistemaTeste.unico() % 1000000));
		cc.setAb20nome("Produção");
		RootDAO.factory.getAb20DAO().save(cc);
		proc.setAb20(cc);
		proc.setAb73agrupavel(1);
		proc.setAb73mesclar(0);
		proc.setAb73lotefixo(0);
		proc.setAb73adiantamento(0);
		proc.setAb73multiplicador(new Decimal(0));
		proc.setAb73incremento(0);
		RootDAO.factory.getAb73DAO().saveOrUpdate(proc);
		return proc;
	}

	public static Ab15 tipoDocumento() throws Exception {
		Ab15 tipo = new Ab15();
		tipo.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaAtiva());
		tipo.setAb15codigo(cod("D"));
		tipo.setAb15nome("Documento");
		RootDAO.factory.getAb15DAO().saveOrUpdate(tipo);
		return tipo;
	}

	/**
	 * The company is the centralizing one named by the record's own getNomeEmpCentralizadora, not
	 * the active company. The direction ab59mov is left to the caller, as parametrosSubDocumento
	 * does.
	 */
	public static Ab59 codigoMovimentacao() throws Exception {
		Ab59 codMov = new Ab59();
		codMov.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(codMov.getNomeEmpCentralizadora()));
		codMov.setAb59codigo(cod("M"));
		codMov.setAb59requerent(0);
		codMov.setAb59requerdoc(0);
		codMov.setAb59requercc(0);
		codMov.setAb59scq(0);
		codMov.setAb59lctprinc(0);
		codMov.setAb59prereserva(0);
		codMov.setAb59saldodoc(0);
		codMov.setAb59retorno(0);
		RootDAO.factory.getAb59DAO().saveOrUpdate(codMov);
		return codMov;
	}

	/** códigos de movimentação, status e tipo de documento das reservas dos sub-documentos e do início da produção (SUBDOC*, INIPROD*, CANCPROD* do SPP; CODMOVPRERESSAI do SCE) */
	public static void parametrosSubDocumento() throws Exception {
		// The two codes are saved a second time after the direction is set, 0 for entry and 1 for
		// exit as lancamento documents.
		Ab59 entrada = codigoMovimentacao(), saida = codigoMovimentacao();
		entrada.setAb59mov(0);
		saida.setAb59mov(1);
		RootDAO.factory.getAb59DAO().saveOrUpdate(entrada);
		RootDAO.factory.getAb59DAO().saveOrUpdate(saida);
		// The same entry and exit codes back the SUBDOC, INIPROD and CANCPROD parameters and the
		// SCE one. Each status() and tipoDocumento() call creates a new record, so the three
		// status parameters point to three different codes.
		Ab01BO ab01 = ProcessoMultitec.factory.getAb01BO();
		ab01.atualizarParametroSFP("SUBDOCRESENT", "SPP", entrada.getAb59codigo());
		ab01.atualizarParametroSFP("SUBDOCRESSAI", "SPP", saida.getAb59codigo());
		ab01.atualizarParametroSFP("SUBDOCRESSTAT", "SPP", status().getAb54codigo());
		ab01.atualizarParametroSFP("SUBDOCTIPO", "SPP", tipoDocumento().getAb15codigo());
		ab01.atualizarParametroSFP("INIPRODRESENT", "SPP", entrada.getAb59codigo());
		ab01.atualizarParametroSFP("INIPRODRESSAI", "SPP", saida.getAb59codigo());
		ab01.atualizarParametroSFP("INIPRODRESSTAT", "SPP", status().getAb54codigo());
		ab01.atualizarParametroSFP("CANCPRODENT", "SPP", entrada.getAb59codigo());
		ab01.atualizarParametroSFP("CANCPRODSAI", "SPP", saida.getAb59codigo());
		ab01.atualizarParametroSFP("SUBDOCESTSTAT", "SPP", status().getAb54codigo());
		ab01.atualizarParametroSFP("CODMOVPRERESSAI", "SCE", saida.getAb59codigo());
	}

	/**
	 * Data exclusiva dos lançamentos de estoque: hoje, nunca antes dos lançamentos dos outros testes (a instalação de teste põe
	 * 01/01/2000, a própria data de bloqueio, que {@link #restaurarDataExclusiva()} devolve).
	 */
	public static void dataExclusiva() throws Exception {
		// The date is written as dd/MM/yyyy text and stays in the parameter until
		// restaurarDataExclusiva writes the installation value back.
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("DATAEXCLUSIVA", "SCE", new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
	}

	public static void restaurarDataExclusiva() throws Exception {
		ProcessoMultitec.factory.getAb01BO().atualizarParametroSFP("DATAEXCLUSIVA", "SCE", "01/01/2000");
	}

	/**
	 * Like local below, the status belongs to the centralizing company and gets "S" plus the
	 * unique suffix.
	 */
	public static Ab54 status() throws Exception {
		Ab54 status = new Ab54();
		status.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(status.getNomeEmpCentralizadora()));
		status.setAb54codigo(cod("S"));
		RootDAO.factory.getAb54DAO().saveOrUpdate(status);
		return status;
	}

	public static Ab19 local() throws Exception {
		Ab19 local = new Ab19();
		local.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(local.getNomeEmpCentralizadora()));
		local.setAb19codigo(cod("L"));
		RootDAO.factory.getAb19DAO().saveOrUpdate(local);
		return local;
	}

	/** lançamento de estoque (mov 0 entrada, 1 saída), ainda não gravado */
	public static Bc02 lancamento(Ab50 item, int mov, String qt, Date data, Ab59 codMov, Ab54 status, Ab19 local) {
		// The entry is only built, not saved, so the caller persists it; qt must parse as a
		// Decimal and bc02resbx starts at zero.
		Bc02 l = new Bc02();
		l.setAa65(VariaveisDoSistemaVO.getInstance().getEmpresaCentralizadora(l.getNomeEmpCentralizadora()));
		l.setAb50ByBc02item(item);
		l.setAb54(status);
		l.setAb19(local);
		l.setAb59(codMov);
		l.setBc02mov(mov);
		l.setBc02lctprinc(0);
		l.setBc02data(data);
		l.setBc02qt(new Decimal(qt));
		l.setBc02resbx(new Decimal(0));
		return l;
	}

	/** documento de produção gerado (SPP0201P1BO) de uma linha nova de plano de 10, destinando qt */
	public static Ba10 documento(Ab76 comp, Ab15 tipo, int qt) throws Exception {
		// GregorianCalendar months are zero-based, so 4 is the fifth month. This one day serves as
		// the plan date and as both dates given to the generator. The plan number keeps the last
		// five digits of unico().
		Date dia = new GregorianCalendar(2024, 4, 20).getTime();
		Ba01 plano = new Ba01();
		plano.setAa65(comp.getAa65());
		plano.setBa01num((int) (SistemaTeste.unico() % 100000));
		plano.setBa01data(dia);
		plano.setBa01dp(0);
		Ba011 linha = new Ba011();
		linha.setBa011linha(1);
		linha.setAb76(comp);
		linha.setBa011nl(new Decimal(10));
		linha.setBa011destprod(new Decimal(0));
		linha.setBa011lote("L1");
		linha.setBa011serie("S1");
		plano.addToBa011s(linha);
		// The plan must be saved before the MultiMap is filled because linha.getBa011id() is read
		// right after, and the line has no id until then.
		RootDAO.factory.getBa01DAO().saveOrUpdate(plano);
		// The one row asks the generator to destine qt of the ten units on the plan line, and
		// exactly one document must come back.
		MultiMap destinar = new MultiMap("ba011id, destinar");
		destinar.addRow(linha.getBa011id(), new Decimal(qt));
		Set<Long> ids = ProcessoMultitec.factory.getSPP0201P1BO().gerarDocumentosProducao(plano, destinar, tipo, dia, dia);
		assertEquals(1, ids.size());
		return RootDAO.factory.getBa10DAO().get(ids.iterator().next());
	}

	/** batch (SPP0301BO) dos documentos dados; devolve o sub-documento do primeiro */
	public static Ba111 subDocumento(Ba10... docs) throws Exception {
		// The ids go into a HashSet, so passing one document twice batches it once. The batch date
		// is the day after the one documento uses. docs must hold at least one document, since
		// docs[0] is reloaded to reach its first Ba101 and that one's Ba111.
		Set<Long> ids = new HashSet<>();
		for (Ba10 d : docs)
			ids.add(d.getBa10id());
		ProcessoMultitec.factory.getSPP0301BO().criarSubDocumento(ids, "lote de teste", false, false, new GregorianCalendar(2024, 4, 21).getTime());
		return RootDAO.factory.getBa10DAO().get(docs[0].getBa10id()).getBa101s().iterator().next().getBa111();
	}

	/**
	 * Compares through compareTo and expects 0; a failure shows both values as "expected <>
	 * actual".
	 */
	public static void igual(String esperado, Decimal valor) {
		assertEquals(0, new Decimal(esperado).compareTo(valor), esperado + " <> " + valor);
	}

	/** layout de IDM (o do usuário) compilado num arquivo temporário: um texto por campo dado */
	public static String layoutIDM(String nome, String... campos) throws Exception {
		// One field per name, typed java.lang.Object, and one 80-wide text field per name in a
		// 14-high detail band, placed at x = i * 80, so the third name starts at 160.
		// String.valueOf($F{name}) prints a null field as "null".
		StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><jasperReport xmlns=\"http://jasperreports.sourceforge.net/jasperreports\" name=\"")
				.append(nome).append("\" pageWidth=\"595\" pageHeight=\"842\" columnWidth=\"555\" leftMargin=\"20\" rightMargin=\"20\" topMargin=\"20\" bottomMargin=\"20\">");
		for (String c : campos)
			x.append("<field name=\"").append(c).append("\" class=\"java.lang.Object\"/>");
		x.append("<detail><band height=\"14\">");
		for (int i = 0; i < campos.length; i++)
			x.append("<textField isStretchWithOverflow=\"true\"><reportElement x=\"").append(i * 80).append("\" y=\"0\" width=\"80\" height=\"14\"/><textFieldExpression><![CDATA[String.valueOf($F{")
					.append(campos[i]).append("})]]></textFieldExpression></textField>");
		x.append("</band></detail></jasperReport>");
		// File.createTempFile needs a name of at least three characters or throws
		// IllegalArgumentException. Both the source and the compiled file are marked deleteOnExit,
		// so the returned .jasper path is valid only until the JVM exits.
		File jrxml = File.createTempFile(nome, ".jrxml");
		jrxml.deleteOnExit();
		Files.write(jrxml.toPath(), x.toString().getBytes(StandardCharsets.UTF_8));
		String jasper = jrxml.getPath().replace(".jrxml", ".jasper");
		JasperCompileManager.compileReportToFile(jrxml.getPath(), jasper);
		new File(jasper).deleteOnExit();
		return jasper;
	}

	/**
	 * Município (com UF) e CEP da empresa ativa, que os documentos de IDM da produção trazem; devolve os que ela tinha, para
	 * {@link #restaurarEndereco(Object[])}.
	 */
	public static Object[] enderecoDaEmpresa() throws Exception {
		// The previous municipality and postal code go into a two-slot array in that order, which
		// restaurarEndereco reads back by position. The UF is looked up by its unique key and only
		// created when absent, while each call saves a new municipality and postal code row before
		// updating the company.
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		Object[] anterior = {empresa.getAa601ByAa65municipio(), empresa.getAa62ByAa65cep()};
		Aa60 uf = RootDAO.factory.getAa60DAO().findByUniqueKey("MS"); // UF que os outros testes não gravam
		if (uf == null) {
			uf = new Aa60();
			uf.setAa60uf("MS");
			RootDAO.factory.getAa60DAO().save(uf);
		}
		Aa601 municipio = new Aa601();
		municipio.setAa60(uf);
		municipio.setAa601nome("CAMPO GRANDE");
		municipio.setAa601codibge("5002704");
		RootDAO.factory.getAa601DAO().save(municipio);
		empresa.setAa601ByAa65municipio(municipio);
		Aa62 cep = new Aa62();
		cep.setAa62cep("79000000");
		cep.setAa601(municipio);
		RootDAO.factory.getAa62DAO().save(cep);
		empresa.setAa62ByAa65cep(cep);
		RootDAO.factory.getAa65DAO().update(empresa);
		return anterior;
	}

	/**
	 * A previous reference is put back only if it is non-null and has a persisted id; otherwise
	 * the company field is set to null.
	 */
	public static void restaurarEndereco(Object[] anterior) throws Exception {
		Aa65 empresa = VariaveisDoSistemaVO.getInstance().getEmpresaAtiva();
		Aa601 municipio = (Aa601) anterior[0];
		Aa62 cep = (Aa62) anterior[1];
		empresa.setAa601ByAa65municipio(municipio == null || municipio.getAa601id() == null ? null : municipio);
		empresa.setAa62ByAa65cep(cep == null || cep.getAa62id() == null ? null : cep);
		RootDAO.factory.getAa65DAO().update(empresa);
	}

	/** os textos impressos no relatório preenchido */
	public static List<String> textos(JasperPrint print) {
		// Reads each page's top-level elements in order and keeps the JRPrintText ones; text
		// nested inside other elements such as frames is not descended into.
		return print.getPages().stream().flatMap(p -> p.getElements().stream()).filter(e -> e instanceof JRPrintText)
				.map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.toList());
	}
}
