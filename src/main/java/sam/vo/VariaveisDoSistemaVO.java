/*
 * Keeps the session-wide state of the running system: selected configuration and connection,
 * logged-in user, active company, filters, report paths, groupings and access permissions.
 * getInstance decides where that state lives: in web mode it returns the per-user object from
 * MultiThreadLocal, otherwise one lazily created static object. The public constructor works only
 * in web mode, while the private one builds the static object, and clearInstance swaps that object
 * for a fresh one that keeps only the configuration, connection and main frame. Lookups by
 * grouping name and by table name upper-case their keys, so names match regardless of case.
 */
package sam.vo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JFrame;

import sam.business.web.MultiThreadLocal;
import sam.kernel.ConfiguracaoInicial;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.types.ConnectionBroken;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa65;

public class VariaveisDoSistemaVO {
    /**
     * Read through getInstance only outside web mode; clearInstance replaces it in either mode.
     */
    private static VariaveisDoSistemaVO instance;
    private ConfiguracaoInicial arquivoInicializacaoSelecionado;
    private ConnectionBroken conexaoSelecionada;
    private String nomeEmpLogada = "";
    private JFrame framePrincipal;
    private List<String> telasComConfiguracaoF11;
    private Map<String, String> relatoriosCustomizados;
    private Aa30 usuarioLogado = null;
    private boolean usaDonoTabela = false;
    private List<String> tabelasPorUsuario = null;
    private String whereDonoRegistro = "";
    private Map<String, String> whereEmpresa = null;
    private Map<Aa65, Set<String>> empresasCentralizadoras = null;
    /**
     * Created once and never replaced, since there is no setter; callers fill the map returned by
     * getFormulas.
     */
    private Map<Integer, Object> formulas = new HashMap<Integer, Object>();
    private Aa65 empresaAtiva = null;

    private String dirRelatoriosWeb;

    /**
     * Public, but normally read through getTime, which sets it on first use.
     */
    public Long time;

    private Map<String, Set<Long>> permissoesDeAcesso = new HashMap<String, Set<Long>>();

    private Map<String, Long> agrupamentos = new HashMap<String, Long>();
    private Map<String, List<Long>> empresasAgrupadas = new HashMap<String, List<Long>>();

    private Set<String> cadastrosComCamposCustomizados;

	private boolean possuiEmpresaQueUtilizaESocial = false;
    /**
     * Lets the web layer create one instance per user; outside web mode it throws, so desktop code
     * must go through getInstance.
     */
    public VariaveisDoSistemaVO() {
	if (!MultiThreadLocal.sistemaWeb) {
	    throw new MultitecRuntimeException("Não é permitido criar nova instancia de Variavel para sistemas não WEB");
	}
    }

    /**
     * Skips the web check so getInstance and clearInstance can build the static instance in any
     * mode.
     */
    private VariaveisDoSistemaVO(boolean b) {
    }

    public static VariaveisDoSistemaVO getInstance() {
	if (MultiThreadLocal.sistemaWeb) {
	    return MultiThreadLocal.getVariaveisUsuario();
	}
	if (instance == null) {
	    instance = new VariaveisDoSistemaVO(true);
	}
	return instance;
    }

    /**
     * The fresh instance drops user, company, filters, maps and time; only the three copied fields
     * survive, and with no previous instance the result starts empty.
     */
    public static void clearInstance() {
	VariaveisDoSistemaVO tmp = new VariaveisDoSistemaVO(true);
	if (instance != null) {
	    tmp.setArquivoInicializacaoSelecionado(instance.getArquivoInicializacaoSelecionado());
	    tmp.setConexaoSelecionada(instance.getConexaoSelecionada());
	    tmp.setFramePrincipal(instance.getFramePrincipal());
	}
	instance = tmp;
    }

    public ConfiguracaoInicial getArquivoInicializacaoSelecionado() {
	return arquivoInicializacaoSelecionado;
    }

    public void setArquivoInicializacaoSelecionado(ConfiguracaoInicial arquivoInicializacaoSelecionado) {
	this.arquivoInicializacaoSelecionado = arquivoInicializacaoSelecionado;
    }

    public ConnectionBroken getConexaoSelecionada() {
	return conexaoSelecionada;
    }

    public void setConexaoSelecionada(ConnectionBroken conexaoSelecionada) {
	this.conexaoSelecionada = conexaoSelecionada;
    }

    public Aa65 getEmpresaAtiva() {
	return empresaAtiva;
    }

    public void setEmpresaAtiva(Aa65 empresaAtiva) {
	this.empresaAtiva = empresaAtiva;
    }

    public Map<Aa65, Set<String>> getEmpresasCentralizadoras() {
	return empresasCentralizadoras;
    }

    public void setEmpresasCentralizadoras(Map<Aa65, Set<String>> empresasCentralizadoras) {
	this.empresasCentralizadoras = empresasCentralizadoras;
    }

    public JFrame getFramePrincipal() {
	return framePrincipal;
    }

    public void setFramePrincipal(JFrame framePrincipal) {
	this.framePrincipal = framePrincipal;
    }

    public String getNomeEmpLogada() {
	return nomeEmpLogada;
    }

    public void setNomeEmpLogada(String nomeEmpLogada) {
	this.nomeEmpLogada = nomeEmpLogada;
    }

    public Map<String, String> getRelatoriosCustomizados() {
	return relatoriosCustomizados;
    }

    public void setRelatoriosCustomizados(Map<String, String> relatoriosCustomizados) {
	this.relatoriosCustomizados = relatoriosCustomizados;
    }

    public List<String> getTabelasPorUsuario() {
	return tabelasPorUsuario;
    }

    public void setTabelasPorUsuario(List<String> tabelasPorUsuario) {
	this.tabelasPorUsuario = tabelasPorUsuario;
    }

    public List<String> getTelasComConfiguracaoF11() {
	return telasComConfiguracaoF11;
    }

    public void setTelasComConfiguracaoF11(List<String> telasComConfiguracaoF11) {
	this.telasComConfiguracaoF11 = telasComConfiguracaoF11;
    }

    public boolean isUsaDonoTabela() {
	return usaDonoTabela;
    }

    public void setUsaDonoTabela(boolean usaDonoTabela) {
	this.usaDonoTabela = usaDonoTabela;
    }

    public Aa30 getUsuarioLogado() {
	return usuarioLogado;
    }

    public void setUsuarioLogado(Aa30 userLogado) {
	this.usuarioLogado = userLogado;
    }

    public String getWhereDonoRegistro() {
	return whereDonoRegistro;
    }

    public void setWhereDonoRegistro(String whereDonoRegistro) {
	this.whereDonoRegistro = whereDonoRegistro;
    }

    public Map<String, String> getWhereEmpresa() {
	return whereEmpresa;
    }

    public void setWhereEmpresa(Map<String, String> whereEmpresa) {
	this.whereEmpresa = whereEmpresa;
    }

    public Map<Integer, Object> getFormulas() {
	return formulas;
    }

    /**
     * When unset, returns a new empty set on each call, so anything added to it is lost; a set
     * must be stored with the setter.
     */
    public Set<String> getCadastrosComCamposCustomizados() {
	if (cadastrosComCamposCustomizados == null) {
	    return new HashSet<String>();
	}
	return cadastrosComCamposCustomizados;
    }

    public void setCadastrosComCamposCustomizados(Set<String> cadastrosComCamposCustomizados) {
	this.cadastrosComCamposCustomizados = cadastrosComCamposCustomizados;
    }

    /**
     * Example: "aa10" becomes "AA10", so the sets must hold upper-case names. If several companies
     * list the table, the first in the map's iteration order wins; a null table or null map gives
     * null.
     */
    public Aa65 getEmpresaCentralizadora(String tabela) {

	if (tabela == null) {
	    return null;
	}
	tabela = tabela.toUpperCase();

	if (getEmpresasCentralizadoras() == null)
	    return null;

	for (Aa65 emp : getEmpresasCentralizadoras().keySet()) {

	    if (getEmpresasCentralizadoras().get(emp).contains(tabela)) {
		return emp;
	    }

	}

	return null;
    }

    public String getTitleTarefas() {
	return "     " + getNomeEmpLogada();
    }

    public String getTitleMenu() {
	String s = "     Empresa Ativa: " + getNomeEmpLogada();
	// The user part is left empty when nobody is logged in.
	s += " - Usuário logado: " + (getUsuarioLogado() != null ? getUsuarioLogado().getAa30user() : "");
	return s;
    }

    public String getDirRelatoriosWeb() {
	return dirRelatoriosWeb;
    }

    public void setDirRelatoriosWeb(String dirRelatoriosWeb) {
	this.dirRelatoriosWeb = dirRelatoriosWeb;
    }

    /**
     * The configured web directory is used only in web mode and only when set; otherwise the fixed
     * relative path applies.
     */
    public String getCaminhoRelatorios() {
	if (MultiThreadLocal.sistemaWeb && this.dirRelatoriosWeb != null) {
	    return this.dirRelatoriosWeb;
	}
	return "./etc/rptComp/";

    }

    /**
     * The first call fixes the value, so later calls return that same moment, not the current
     * time.
     */
    public Long getTime() {
	if (time == null) {
	    this.time = System.currentTimeMillis();
	}
	return time;
    }

    /**
     * The name is upper-cased, so it must not be null, and "grupo" and "GRUPO" share one entry; a
     * repeated name replaces the earlier id.
     */
    public void addToAgrupamento(String nomeAgrupamento, Long id) {
	agrupamentos.put(nomeAgrupamento.toUpperCase(), id);
    }

    public Long getAgrupamento(String nomeAgrupamento) {
	return agrupamentos.get(nomeAgrupamento.toUpperCase());
    }

    /**
     * Keyed in upper case like the groupings; a repeated name replaces the whole list.
     */
    public void addToEmpresasAgrupadas(String agrupamento, List<Long> idAA10) {
	empresasAgrupadas.put(agrupamento.toUpperCase(), idAA10);
    }

    public List<Long> getEmpresasAgrupadas(String agrupamento) {
	return empresasAgrupadas.get(agrupamento.toUpperCase());
    }

    public Map<String, Set<Long>> getPermissoesDeAcesso() {
	return permissoesDeAcesso;
    }

    /**
     * Replaces the map, dropping any permissions added to the previous one.
     */
    public void setPermissoesDeAcesso(Map<String, Set<Long>> permissoesDeAcesso) {
	this.permissoesDeAcesso = permissoesDeAcesso;
    }

	public boolean isPossuiEmpresaQueUtilizaESocial() {
		return possuiEmpresaQueUtilizaESocial;
	}

	public void setPossuiEmpresaQueUtilizaESocial(boolean possuiEmpresaQueUtilizaESocial) {
		this.possuiEmpresaQueUtilizaESocial = possuiEmpresaQueUtilizaESocial;
	}
}
