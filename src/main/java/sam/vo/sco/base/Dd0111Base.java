/*
 * Maps one dd0111 row to Java fields and back for the shared ORM layer. ormQueryCreate reads seven
 * columns plus any custom fields, and ormGetValores writes them back in propriedades order.
 * Setters report changed column positions through informeAlteracao. A lazy instance holds only its
 * id until the first getter or setter loads the row through EntidadeMultitecDAO. The single
 * relationship links dd0111orcnat to Dd011 and is cached in joins.
 */
package sam.vo.sco.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.sco.Dd011;
import sam.vo.sco.Dd0111;

public abstract class Dd0111Base extends EntidadeMultitec {
	/**
	 * Column order here fixes the indexes used by ormQueryCreate, ormGetValores and the
	 * informeAlteracao numbers, so a new column must take the same position in all three.
	 */
	PropriedadeVO[] propriedades = { new PropriedadeVO("dd0111id", java.sql.Types.BIGINT),
			new PropriedadeVO("dd0111versao", java.sql.Types.INTEGER),
			new PropriedadeVO("dd0111orcnat", java.sql.Types.BIGINT),
			new PropriedadeVO("dd0111data", java.sql.Types.DATE),
			new PropriedadeVO("dd0111hist", java.sql.Types.VARCHAR),
			new PropriedadeVO("dd0111user", java.sql.Types.VARCHAR),
			new PropriedadeVO("dd0111valor", java.sql.Types.DOUBLE), };
	/**
	 * Built on first use by the three relationship methods and then reused.
	 */
	private List<Relacionamento> joins;

	protected Long dd0111id;
	protected Integer dd0111versao;
	protected Dd011 dd011;
	protected Date dd0111data;
	protected String dd0111hist;
	protected String dd0111user;
	protected Decimal dd0111valor;

	/**
	 * Every new object starts at version 1. lazy goes to the base so the other fields load on
	 * first access.
	 */
	public Dd0111Base(Long dd0111id, boolean lazy) {
		super(lazy);
		this.dd0111id = dd0111id;
		this.dd0111versao = 1;

	}

	/**
	 * Does not trigger a lazy load, since the id is already held.
	 */
	public Long getDd0111id() {
		return this.dd0111id;
	}

	public void setDd0111id(Long dd0111id) {
		this.dd0111id = dd0111id;

	}

	public Integer getDd0111versao() {
		if (isLazy())
			loadLazy();
		return this.dd0111versao;
	}

	public void setDd0111versao(Integer dd0111versao) {
		if (isLazy())
			loadLazy();
		// A change is reported only for a saved record (non-null id) whose value really differs.
		// The number is the column's position in propriedades plus one, here 1 + 1 = 2.
		if (getValorId() != null && !isEquals(this.dd0111versao, dd0111versao))
			informeAlteracao(2);

		this.dd0111versao = dd0111versao;

	}

	public Dd011 getDd011() {
		if (isLazy())
			loadLazy();
		return this.dd011;
	}

	public void setDd011(Dd011Base dd011) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dd011, dd011))
			informeAlteracao(3);

		// The parameter is typed Dd011Base so the reflective lookup in criaRelacionamentos finds
		// this method; the cast fails unless a Dd011 is passed.
		this.dd011 = (Dd011) dd011;

	}

	public Date getDd0111data() {
		if (isLazy())
			loadLazy();
		return this.dd0111data;
	}

	public void setDd0111data(Date dd0111data) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dd0111data, dd0111data))
			informeAlteracao(4);

		this.dd0111data = dd0111data;

	}

	public String getDd0111hist() {
		if (isLazy())
			loadLazy();
		return this.dd0111hist;
	}

	public void setDd0111hist(String dd0111hist) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dd0111hist, dd0111hist))
			informeAlteracao(5);

		this.dd0111hist = dd0111hist;

	}

	public String getDd0111user() {
		if (isLazy())
			loadLazy();
		return this.dd0111user;
	}

	public void setDd0111user(String dd0111user) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dd0111user, dd0111user))
			informeAlteracao(6);

		this.dd0111user = dd0111user;

	}

	public Decimal getDd0111valor() {
		if (isLazy())
			loadLazy();
		return this.dd0111valor;
	}

	public void setDd0111valor(Decimal dd0111valor) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dd0111valor, dd0111valor))
			informeAlteracao(7);

		this.dd0111valor = dd0111valor;

	}

	/**
	 * Reads columns from offset in propriedades order; e.g. offset 3 puts the id at 3 and the
	 * value at 9.
	 */
	public void ormQueryCreate(IResultSetControl prs, int offset)
			throws Exception {
		dd0111id = prs.getLong((offset + 0));
		dd0111versao = prs.getInteger((offset + 1));
		// The referenced Dd011 is created lazy with just its id, so its row is fetched only when
		// one of its getters runs.
		dd011 = new Dd011(prs.getLong((offset + 2)), true);
		dd0111data = prs.getDate((offset + 3));
		dd0111hist = prs.getString((offset + 4));
		dd0111user = prs.getString((offset + 5));
		dd0111valor = prs.getDecimal((offset + 6));

		PropriedadeCustom[] customFields = super
				.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; ++i) {
				PropriedadeCustom p = customFields[i];
				// Custom fields follow the seven fixed columns, in the order getCustomFields gives
				// them.
				super.setCustomFieldValue(p.getNome(),
						prs.getObject(offset + 7 + i, MultiSQLType.NO_TYPED),
						false);
			}
		}
	}

	/**
	 * Fetches the row by id and copies it in. A missing row and any other failure both end as a
	 * MultitecRuntimeException with the generic message.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec load = dao.getInstancia(this.getClass(), ((getValorId())));
			if (load == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			ormDuplicarLazy (load);
			// Set only after a successful copy, so a failed load leaves the object lazy and the
			// next access tries again.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException(
					"Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Copies fields straight from the loaded instance, bypassing the setters so no change is
	 * reported; load must be a Dd0111.
	 */
	public void ormDuplicarLazy(EntidadeMultitec load) {
	    
		Dd0111 instancia = (Dd0111) load;
		
		this.dd0111id = instancia.dd0111id;
		this.dd0111versao = instancia.dd0111versao;
		this.dd011 = instancia.dd011;
		this.dd0111data = instancia.dd0111data;
		this.dd0111hist = instancia.dd0111hist;
		this.dd0111user = instancia.dd0111user;
		this.dd0111valor = instancia.dd0111valor;

		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; ++i) {
				PropriedadeCustom p = customFields[i];
				super.setCustomFieldValue(p.getNome(), instancia.getCustomFieldValue(p.getNome()),
						false);
			}
		}
}
	

	/**
	 * Uses the getters, so a lazy object is loaded first. The array is sized from
	 * ormGetPropriedades, which leaves room for custom values after slot 6.
	 */
	public Object[] ormGetValores() {
		Object[] valores;
		valores = new Object[this.ormGetPropriedades().length];
		valores[0] = getDd0111id();
		valores[1] = getDd0111versao();
		valores[2] = (getDd011() == null ? null : getDd011().getValorId());
		// Converted to java.sql.Date to match the DATE type declared for this column.
		valores[3] = (getDd0111data() == null ? null : new java.sql.Date(
				getDd0111data().getTime()));
		valores[4] = getDd0111hist();
		valores[5] = getDd0111user();
		valores[6] = getDd0111valor();

		PropriedadeCustom[] p = super.getCustomFields(getClass());
		if (p != null) {
			for (int i = 0; i < p.length; i++) {
				valores[i + 7] = this.getCustomFieldValue(p[i].getNome());
			}
		}
		return valores;
	}

	public String getCampoId() {
		return "dd0111id";
	}

	public Long getValorId() {
		return dd0111id;
	}

	public void ormSetValorId(Long valorid) {
		this.dd0111id = valorid;
	}

	public String ormGetCampoVersao() {
		return "dd0111versao";
	}

	public void ormSetValorVersao(int versao) {
		setDd0111versao(versao);
	}

	public int ormGetValorVersao() {
		return dd0111versao;
	}

	/**
	 * With custom fields, criaPropriedadesAgrupadas combines them with the base columns; otherwise
	 * the fixed array is returned.
	 */
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeVO[] p = this.propriedades;

		if (super.getCustomFields(getClass()) != null) {
			p = criaPropriedadesAgrupadas(this.propriedades);
		}
		return p;
	}

	public String ormGetSequenceName() {
		return "dd_sequence";
	}

	/**
	 * The id is the first column, so its index equals the offset.
	 */
	public int ormGetIndexId(int offset) {
		return (0 + offset);
	}

	public void validar() throws ValidacaoCadastroException {
	}

	/**
	 * Maps dd0111orcnat to dd011id and records setDd011 for reflective calls. A missing method
	 * becomes a RuntimeException, and the list returned cannot be modified.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> lista = new ArrayList<Relacionamento>(1);
		try {
			Relacionamento r = new Relacionamento();
			r = new Relacionamento();
			r.setJoinName("dd011");
			r.setEntidadeDoParametro(new Dd011());
			r.setColunaObjeto("dd0111orcnat");
			r.setColunaParametro("dd011id");
			r.setMetodo(getClass().getMethod("setDd011",
					new Class<?>[] { Dd011Base.class }));
			lista.add(r);

			lista = Collections.unmodifiableList(lista);
		} catch (Exception e) {
			throw new RuntimeException(
					"Erro ao carregar lista de relacionamentos", e);
		}

		return lista;
	}

	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		return this.joins;
	}

	/**
	 * Identifica caso a Entidade tenha Collctions serão criadas com as novas
	 * coleções setadas
	 * 
	 * @return coleções
	 */
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	/**
	 * Names are matched ignoring case; returns null when nothing matches.
	 */
	public Relacionamento ormGetRelacionamentoByName(String joinName)
			throws Exception {
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		for (Relacionamento r : joins) {
			if (r.getJoinName().equalsIgnoreCase(joinName)) {
				return r;
			}
		}
		return null;
	}

	public List<Relacionamento> ormGetRelacionamentosCascade() {

		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		// Builds a new list on each call, holding only relationships marked as cascade.
		List<Relacionamento> retorno = new ArrayList<Relacionamento>();
		for (Relacionamento r : joins) {
			if (r.isCascadeJoin())
				retorno.add(r);
		}
		return retorno;
	}

	/**
	 * Loads a lazy object first. Only the same reference compares equal; any other object gives
	 * false, even one of the same class.
	 */
	public boolean equals(Object obj) {
		if (isLazy())
			loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;

		return false;
	}

	public int hashCode() {
		if (isLazy())
			loadLazy();
		return super.hashCode();
	}

	/**
	 * Lists only the seven fixed columns as semicolon-separated name=value pairs, e.g.
	 * dd0111id=5;dd0111versao=1;..., with custom fields left out.
	 */
	public String toString() {
		if (isLazy())
			loadLazy();
		int cont = 0;
		StringBuilder returnVO = new StringBuilder();
		Object[] valores = ormGetValores();
		for (PropriedadeVO p : propriedades) {
			if (cont != 0)
				returnVO = returnVO.append(";");
			returnVO = returnVO.append(p.getNome()).append("=")
					.append(valores[cont]);
			++cont;
		}
		return returnVO.toString();
	}

}
