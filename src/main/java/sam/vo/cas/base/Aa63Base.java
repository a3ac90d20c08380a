/*
 * Maps one stored row of six columns onto typed fields and back, with optional lazy loading. A
 * lazy instance holds only its id until a non-id getter or setter, equals, hashCode or toString
 * calls loadLazy, which fetches the row through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. Setters on a record with an id report real changes through informeAlteracao.
 * Reading from a result set and producing values for writing both follow propriedades order, with
 * custom fields after the fixed columns; no joins are declared, and equality rests on numbco,
 * cepinicial and cepfinal together.
 */
package sam.vo.cas.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa63;

@SuppressWarnings({"serial", "unused"})
public abstract class Aa63Base extends EntidadeMultitec {

	// Column order here fixes the indexes used by ormQueryCreate, ormGetValores and toString;
	// changing it means updating all three.
	PropriedadeVO[] propriedades = { new PropriedadeVO("aa63id", java.sql.Types.BIGINT), 
			new PropriedadeVO("aa63versao", java.sql.Types.INTEGER), 
			new PropriedadeVO("aa63numbco", java.sql.Types.INTEGER), 
			new PropriedadeVO("aa63cepinicial", java.sql.Types.INTEGER), 
			new PropriedadeVO("aa63cepfinal", java.sql.Types.INTEGER), 
			new PropriedadeVO("aa63agencia", java.sql.Types.VARCHAR)
	};


	// Created on first use and then reused; here it is always empty.
	private List<Relacionamento> joins;
	
	protected Long aa63id;
	protected Integer aa63versao;
	protected Integer aa63numbco;
	protected Integer aa63cepinicial;
	protected Integer aa63cepfinal;
	protected String aa63agencia;
	
	// The version starts at 1; on a lazy instance the other fields stay null until loadLazy fills
	// them.
	public Aa63Base(Long valor, boolean isLazy) {
		super(isLazy);
		this.aa63id = valor;
		this.aa63versao = 1;
	}

	// The id accessors skip loadLazy, since this field is the key loadLazy looks the row up by.
	public Long getAa63id() {
		return aa63id;
	}

	public void setAa63id(Long val) {
		this.aa63id = val;
	}

	public Integer getAa63versao() {
		if (isLazy())
			loadLazy();
		return aa63versao;
	}

	// Loading first lets the comparison see the stored value. A change is reported only for a
	// record that has an id and only when the value differs; the number passed is the column's
	// position plus one, so versao at position 1 passes 2.
	public void setAa63versao(Integer val) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(this.aa63versao, val))
			informeAlteracao(2);
		
		this.aa63versao = val;
	}

	public Integer getAa63numbco() {
		if (isLazy())
			loadLazy();
		return aa63numbco;
	}

	public void setAa63numbco(Integer val) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(this.aa63numbco, val))
			informeAlteracao(3);
		
		this.aa63numbco = val;
	}

	public Integer getAa63cepinicial() {
		if (isLazy())
			loadLazy();
		return aa63cepinicial;
	}

	public void setAa63cepinicial(Integer val) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(this.aa63cepinicial, val))
			informeAlteracao(4);
		
		this.aa63cepinicial = val;
	}

	public Integer getAa63cepfinal() {
		if (isLazy())
			loadLazy();
		return aa63cepfinal;
	}

	public void setAa63cepfinal(Integer val) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(this.aa63cepfinal, val))
			informeAlteracao(5);
		
		this.aa63cepfinal = val;
	}

	public String getAa63agencia() {
		if (isLazy())
			loadLazy();
		return aa63agencia;
	}

	public void setAa63agencia(String val) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(this.aa63agencia, val))
			informeAlteracao(6);
		
		this.aa63agencia = val;
	}


	@Override
	public void ormQueryCreate(IResultSetControl rs, int inicio) throws Exception {
		this.aa63id = rs.getLong(inicio + 0);
		this.aa63versao = rs.getInteger(inicio + 1);
		this.aa63numbco = rs.getInteger(inicio + 2);
		this.aa63cepinicial = rs.getInteger(inicio + 3);
		this.aa63cepfinal = rs.getInteger(inicio + 4);
		this.aa63agencia = rs.getString(inicio + 5);
	
		// Custom Fields
		PropriedadeCustom[] campos = super.getCustomFields(getClass());
		if (campos != null) {
			for (int i = 0; i < campos.length; i++) {
				Object val = rs.getObject(inicio + 6 + i, MultiSQLType.NO_TYPED);
				setCustomFieldValue(campos[i].getNome(), val, false);
			}
		}
	}

	// A missing row or any fetch failure ends as MultitecRuntimeException; the not-found exception
	// is caught and rewrapped under the generic message. The lazy flag is cleared only after the
	// copy completes.
	private void loadLazy() {
		try {
			EntidadeMultitec obj = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			if (obj == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			ormDuplicarLazy(obj);
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec obj) {
		Aa63 x = (Aa63) obj;


		this.aa63id = x.aa63id;
		this.aa63versao = x.aa63versao;
		this.aa63numbco = x.aa63numbco;
		this.aa63cepinicial = x.aa63cepinicial;
		this.aa63cepfinal = x.aa63cepfinal;
		this.aa63agencia = x.aa63agencia;
	
		// Custom Fields
		PropriedadeCustom[] campos = super.getCustomFields(getClass());
       if (campos != null) {
              for (int i = 0; i < campos.length; i++) {
                     Object valor = x.getCustomFieldValue(campos[i].getNome());
                     setCustomFieldValue(campos[i].getNome(), valor, false);
              }
       }
	}

	@Override
	public Object[] ormGetValores() {
		Object[] valores = new Object[this.ormGetPropriedades().length];
		
		valores[0] = getAa63id();
		valores[1] = getAa63versao();
		valores[2] = getAa63numbco();
		valores[3] = getAa63cepinicial();
		valores[4] = getAa63cepfinal();
		valores[5] = getAa63agencia();
	
		// Custom Fields
		PropriedadeCustom[] campos = super.getCustomFields(getClass());
		if (campos != null) {
			for (int i = 0; i < campos.length; i++) {
				Object valor = getCustomFieldValue(campos[i].getNome());
				valores[6 + i] = valor;
			}
		}
		return valores;
	}
	
	public String getCampoId() {
		return "aa63id";
	}
	
	public Long getValorId() {
		return aa63id;
	}

	public void ormSetValorId(Long id) {
		this.aa63id = id;
	}
	
	public String ormGetCampoVersao() {
		return "aa63versao";
	}

	// Routed through the setter so a version change on a persisted record is reported.
	public void ormSetValorVersao(int versao) {
		setAa63versao(versao);
	}

	public int ormGetValorVersao() {
		return this.aa63versao;
	}

	// Returns the grouped array when the class has custom fields, otherwise the six fixed entries.
	public PropriedadeVO[] ormGetPropriedades() {
		if  (super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	public String ormGetSequenceName() {
		return "aa_sequence";
	}
	
	
	// The id is the first property, so its index equals the index of the first property.
	public int ormGetIndexId(int indicePrimeiraPropriedade) {
		return 0 + indicePrimeiraPropriedade;
	}


	// Produces an unmodifiable empty list, so the name lookup below returns null for every join
	// name and the cascade list is empty.
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> objs = new ArrayList<Relacionamento>(0);

		try {
			objs = Collections.unmodifiableList(objs);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		return objs;
	}
	
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null) this.joins = criaRelacionamentos();
		return this.joins;
	}
	

	// Callers receive null here, not an empty list.
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}



	// Matching is case-insensitive; with no joins declared the loop never runs and null is
	// returned.
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (this.joins == null) this.joins = criaRelacionamentos();
		for (Relacionamento r : this.joins) {
			if (r.getJoinName().equalsIgnoreCase(joinName)) 
				return r;
		}
		return null;
	}



	// Returns a fresh list on each call containing only the cascade-flagged joins.
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null) this.joins = criaRelacionamentos();
		List<Relacionamento> lst = new ArrayList<Relacionamento>();
		for (Relacionamento x: this.joins) {
			if (x.isCascadeJoin()) {
				lst.add(x);
			}
		}
		return lst;
	}

	@Override
	public boolean equals(Object obj) {
		if (isLazy())
			loadLazy();
			
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (this.getClass() != obj.getClass())
			return false;
			
		final Aa63 other = (Aa63) obj;
		if (this.aa63numbco == null) {
			if (other.getAa63numbco() != null)
				return false;
		}
		else {
			if (!this.aa63numbco.equals(other.getAa63numbco()))
				return false;
		}
		if (this.aa63cepinicial == null) {
			if (other.getAa63cepinicial() != null)
				return false;
		}
		else {
			if (!this.aa63cepinicial.equals(other.getAa63cepinicial()))
				return false;
		}
		if (this.aa63cepfinal == null) {
			if (other.getAa63cepfinal() != null)
				return false;
		}
		else {
			if (!this.aa63cepfinal.equals(other.getAa63cepfinal()))
				return false;
		}
		return true;
	}
	
	@Override
	public int hashCode() {
		if (isLazy())
			loadLazy();
			
		final StringBuffer hash = new StringBuffer("");
		hash.append((this.aa63numbco == null ? "" : this.aa63numbco));
		hash.append((this.aa63cepinicial == null ? "" : this.aa63cepinicial));
		hash.append((this.aa63cepfinal == null ? "" : this.aa63cepfinal));
		return hash.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy())
			loadLazy();
			
		int pos = 0;
		StringBuilder strb = new StringBuilder();
		Object[] valores = ormGetValores();
		for (PropriedadeVO prop : propriedades) {
			if (pos != 0) strb.append(";");
			strb.append(prop.getNome()).append("=").append(valores[pos++]);
		}
		return strb.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	
	}

}
